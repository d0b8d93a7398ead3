const { test, before, after } = require('node:test');
const assert = require('node:assert');
const fs = require('node:fs');
const path = require('node:path');
const { Server, sleep, until } = require('./helper');

const server = new Server('players');
before(() => server.start());
after(() => server.stop());
const config = () => fs.readFileSync(path.join(server.dir, 'plugins/KitPvP/config.yml'), 'utf8');
const named = name => server.bots.find(b => b.username === name);

test('/settings shows the three settings and the GUI toggles each, kept in the config', async () => {
  const b = await server.join('Setter');
  await b.run('/settings', /Cooldown Alert - Message/);
  assert.ok(b.messages.some(m => /Private Messages - ON/.test(m)) && b.messages.some(m => /Playstyle - Souper/.test(m)));
  await server.click(b, '/settings edit', 2);
  await b.waitMsg(/Private messages have been disabled./);
  await server.click(b, '/settings edit', 4);
  await b.waitMsg(/Your playstyle is now ''Potter''/);
  await server.click(b, '/settings edit', 6);
  await b.waitMsg(/Your cooldown alert is now a sound./);
  await b.run('/settings', /Cooldown Alert - Sound/);
  assert.ok(b.messages.some(m => /Private Messages - OFF/.test(m)) && b.messages.some(m => /Playstyle - Potter/.test(m)));
  assert.match(config(), /private-messages-off:\n- Setter\nplaystyle-potter:\n- Setter\ncooldown-alert-sound:\n- Setter/);
  await server.click(b, '/settings edit', 6);
  await b.waitMsg(/Your cooldown alert is now a message./);
  assert.doesNotMatch(config(), /cooldown-alert-sound:\n- Setter/);
});

test('/msg and /reply, refused where either side turned messages off', async () => {
  const a = await server.join('Sender');
  const b = await server.join('Receiver');
  await a.run('/msg', /Usage: \/msg <player> <message>/);
  await a.run('/msg Receiver hello there', /\(You -> Receiver\) hello there/);
  await b.waitMsg(/\(Sender -> You\) hello there/, 5000, 0);
  await b.run('/reply hi back', /\(You -> Sender\) hi back/);
  await a.waitMsg(/\(Receiver -> You\) hi back/, 5000, 0);
  await a.run('/msg Setter hi', /That player has private messages disabled./);
  await named('Setter').run('/msg Sender hi', /You have private messages disabled./);
});

test('economy: an account on join, /balance, /eco and /pay with their error paths', async () => {
  const op = await server.join('Banker', true);
  const p = await server.join('Payer');
  await p.run('/balance', /^Balance: \$0$/);
  await op.run('/eco', /Usage: \/eco <set\/add\/remove> <player> <amount>/);
  await op.run('/eco add Nobody 5', /That player does not have an account!/);
  await op.run('/eco add Payer x', /Please enter a valid amount!/);
  await op.run('/eco set Payer 600', /You have set Payer's balance to \$600/);
  await op.run('/eco add Payer 500', /You have added \$500 to Payer's account/);
  await op.run('/eco remove Payer 100', /You have removed \$100 from Payer's account/);
  await op.run('/balance Payer', /Payer's Balance: \$1000/);
  await p.run('/eco set Payer 9', /You must be ADMIN or higher to do this!/);
  await p.run('/pay Banker', /Usage: \/pay <player> <amount>/);
  await p.run('/pay Nobody 5', /That player could not be found!/);
  await p.run('/pay Banker abc', /Please enter a valid amount!/);
  await p.run('/pay Banker -5', /Please enter a valid amount!/);
  await p.run('/pay Banker 5000', /You do not have enough money to do that!/);
  await p.run('/pay Banker 300', /You have sent \$300 to Banker!/);
  await op.waitMsg(/Payer has sent \$300 to you!/, 5000, 0);
  await p.run('/balance', /Balance: \$700/);
  await op.run('/balance', /Balance: \$300/);
});

test('a kill pays the killer $100', async () => {
  const k = await server.join('Killer', true);
  const v = await server.join('Killed');
  await k.run('/pvp', /You have selected/);
  await server.tp(k, 50, 4, 50);
  await server.tp(v, 51, 4, 50);
  await sleep(3000);
  await server.hit(k, v, () => v.deaths > 0, 30000);
  await k.waitMsg(/You were awarded \$100 for killing Killed/, 5000, 0);
  await v.waitMsg(/You were killed by Killer/, 5000, 0);
  await k.run('/balance', /Balance: \$100/);
});

test('/shop sells Strength I, Speed II and leather armour, refused without the money', async () => {
  const op = named('Banker');
  const b = await server.join('Shopper');
  const w = await server.click(b, '/shop', 0);
  assert.match(w.title, /Shop/);
  await b.waitMsg(/You do not have enough money to purchase that!/);
  await op.run('/eco set Shopper 3600', /You have set/);
  for (const [slot, re] of [[0, /Strength I/], [1, /Speed II/], [2, /Leather Armour/]]) {
    await server.click(b, '/shop', slot);
    await b.waitMsg(re);
  }
  await until(() => b.entity.effects[5] && b.entity.effects[1] && b.inventory.slots[5], 'the goods');
  assert.equal(b.entity.effects[1].amplifier, 1);
  assert.equal(b.inventory.slots[5].name, 'leather_helmet');
  await b.run('/balance', /Balance: \$100/);
});

test('/help lists player commands, and staff commands for ops', async () => {
  const p = named('Payer');
  await p.run('/help', /\/shop - Ingame shop/);
  await sleep(500);
  assert.ok(!p.messages.some(m => /Staff Commands/.test(m)));
  await named('Banker').run('/help', /\/unban - Unban players/);
});

test('chat: "name > message" coloured by rank, and a 4 s cooldown unless chat.bypass', async () => {
  const p = named('Payer');
  const op = named('Banker');
  const colours = [];
  op.on('message', m => colours.push(m.toMotd()));
  await p.run('hello all', /^Payer > hello all$/);
  await p.run('again', /Please wait before sending another message/);
  await op.run('one', /^Banker > one$/);
  await op.run('two', /^Banker > two$/);
  await op.run('50% off', /^Banker > 50% off$/);
  assert.ok(colours.some(m => m.startsWith('§7Payer')) && colours.some(m => m.startsWith('§4Banker')), colours.join('|'));
});

test('1v1: an invite with rails, accepted the same way', async () => {
  const a = await server.join('Inviter');
  const b = await server.join('Invitee');
  await server.tp(a, 70, 4, 70);
  await server.tp(b, 71, 4, 70);
  for (const x of [a, b]) server.cmd(`give ${x.username} rail`);
  await until(() => a.slot(0) && b.slot(0), 'rails');
  a.activateEntity(a.players.Invitee.entity);
  await b.waitMsg(/Inviter has invited you to a 1v1/, 5000, 0);
  await a.waitMsg(/You have invited Invitee to a 1v1/, 5000, 0);
  b.activateEntity(b.players.Inviter.entity);
  await a.waitMsg(/Invitee has accepted your 1v1 invite!/, 5000, 0);
});

test('combat tag: 30 s, and quitting while tagged kills you on your next join', async () => {
  let a = await server.join('Tagged', true);
  const v = named('Invitee');
  await server.tp(a, 71, 4, 71);
  await sleep(3000);
  await server.hit(a, v, () => a.messages.some(m => /You are now in combat, please do not logout!/.test(m)));
  const from = a.messages.length;
  // hit again while tagged, he tags his victim; a player who hits him tags himself
  await server.hit(a, v, () => v.messages.some(m => /You are now in combat/.test(m)));
  const s = await server.join('Striker');
  await server.hit(s, a, () => s.messages.some(m => /You are now in combat/.test(m)));
  await a.waitMsg(/You are no longer in combat, you may now logout!/, 35000, from);
  await server.hit(a, v, () => a.messages.slice(from).some(m => /You are now in combat/.test(m)));
  await server.leave(a);
  assert.match(config(), /pvp-logger:\n- Tagged/);
  a = await server.join('Tagged');
  await until(() => a.deaths > 0, 'killed on join');
});

test('death clears kit and combat tag, drops nothing and has no death message', async () => {
  const a = named('Tagged');
  const v = named('Invitee');
  await a.run('/stomper', /You have selected/);
  await server.tp(a, 71, 4, 71);
  await server.hit(a, v, () => a.messages.some(m => /You are now in combat/.test(m)));
  let drops = 0;
  v.on('entitySpawn', e => { if (e.name === 'item' || e.objectType === 'Item') drops++; });
  const from = v.messages.length;
  server.cmd('kill Tagged');
  await until(() => a.deaths > 1, 'death');
  await a.run('/debug', /In combat: false/);
  assert.deepEqual(a.messages.slice(-4, -2), ['INFO Kit selected: false', 'INFO Kit: none']);
  await sleep(1000);
  assert.equal(drops, 0);
  assert.deepEqual(v.messages.slice(from), []);
});

test('join and quit messages: ranked players are announced, others and quits are silent', async () => {
  const w = named('Payer');
  const from = w.messages.length;
  await server.op('Vipper');
  const op = await server.join('Vipper');
  await w.waitMsg(/^Vipper has joined the server$/, 5000, from);
  await server.join('Quiet');
  await server.leave(op);
  await sleep(1000);
  assert.deepEqual(w.messages.slice(from), ['Vipper has joined the server']);
});

test('world rules: hunger is off and dropped items are cleared', async () => {
  const b = await server.join('Hungry');
  await b.run('/pvp', /You have selected/);
  server.cmd('effect Hungry 17 10 100');
  await until(() => b.entity.effects[17], 'hunger');
  await sleep(3000);
  assert.equal(b.food, 20);
  let drops = 0;
  b.on('entitySpawn', e => { if (e.name === 'item' || e.objectType === 'Item') drops++; });
  await b.tossStack(b.slot(1));
  await sleep(1500);
  assert.equal(drops, 0);
  assert.ok(!b.slot(1));
});

test('balances survive a restart', async () => {
  await server.stop();
  await server.start(false);
  const p = await server.join('Payer');
  await p.run('/balance', /Balance: \$700/);
});
