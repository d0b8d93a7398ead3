const { test, before, after } = require('node:test');
const assert = require('node:assert');
const fs = require('node:fs');
const path = require('node:path');
const { Server, sleep, until } = require('./helper');

const server = new Server('staff');
let op, plain;
before(async () => {
  await server.start();
  op = await server.join('Staffer', true);
  plain = await server.join('Plainer');
});
after(() => server.stop());
const file = name => path.join(server.dir, 'plugins/KitPvP', name);
const kicked = bot => new Promise(r => bot.once('kicked', r));

test('warn, kick, ban and unban, logged to data.txt', async () => {
  await plain.run('/ban Staffer x', /You must be MOD or higher to do this!/);
  await op.run('/warn Nobody x', /That player could not be found!/);
  const bad = await server.join('Bad_Guy');
  await op.run('/warn Bad_Guy spamming', /Bad_Guy has been warned by Staffer/);
  await bad.waitMsg(/You have been warned for: spamming/, 5000, 0);
  let reason = kicked(bad);
  await op.run('/kick Bad_Guy rude', /Bad_Guy has been kicked by Staffer/);
  assert.match(await reason, /You have been kicked from KitPvP/);
  const bob = await server.join('Bob_Two');
  reason = kicked(bob);
  await op.run('/ban Bob_T cheating', /Bob_Two has been banned by Staffer/);
  assert.match(await reason, /You have been banned/);
  await assert.rejects(server.join('Bob_Two'), /You have been banned from KitPvP/);
  await op.run('/ban Bob_Two again', /That player is already banned!/);
  await op.run('/unban Bob_Two', /Bob_Two has been unbanned by Staffer/);
  await op.run('/unban Bob_Two', /That player is not banned!/);
  await server.leave(await server.join('Bob_Two'));
  assert.match(fs.readFileSync(file('data.txt'), 'utf8'),
    /Staffer warned Bad_Guy for: spamming \nStaffer kicked Bad_Guy for: rude \nStaffer banned Bob_Two for: cheating \nStaffer unbanned Bob_Two/);
});

test('/report tells ops; /checkreports and /clearreports', async () => {
  await plain.run('/report', /Usage: \/report <Player> <Reason>/);
  await plain.run('/report Cheater flying', /You have reported Cheater!/);
  await op.waitMsg(/Plainer has reported Cheater for flying/, 5000, 0);
  await op.run('/checkreports', /REPORTS \[Cheater : flying \(by: Plainer\)\]/);
  await op.run('/clearreports', /You have cleared all reports!/);
  await op.run('/checkreports', /There are no reports!/);
  await plain.run('/checkreports', /You must be MOD or higher to do this!/);
});

test('/mutechat, /clearchat and /broadcast with its cooldown', async () => {
  await op.run('/mutechat', /The chat has been muted/);
  await plain.run('hi', /You cannot talk while the chat is muted!/);
  await op.run('still here', /Staffer > still here/);
  await op.run('/mutechat', /The chat has been unmuted/);
  await sleep(4000);
  await plain.run('hi again', /Plainer > hi again/);
  await op.run('/clearchat');
  await plain.waitMsg(/The chat has been cleared/);
  await op.run('/broadcast', /Usage: \/broadcast <message>/);
  await op.run('/broadcast hello all', /\[BROADCAST\] hello all - Staffer/);
  await op.run('/broadcast more', /You cannot send another broadcast yet!/);
  await plain.run('/broadcast x', /You must be ELITE or higher to do this!/);
});

test('/fly toggles flight', async () => {
  let flags = 0;
  op._client.on('abilities', p => { flags = p.flags; });
  await op.run('/fly', /You are now flying!/);
  await until(() => flags & 4, 'flight');
  await op.run('/fly', /You are no longer flying!/);
  await until(() => !(flags & 4), 'no flight');
});

test('/gm sets the game mode by name or number', async () => {
  await op.run('/gm', /Usage: \/gm/);
  await op.run('/gm bogus', /That is not a valid game mode!/);
  await op.run('/gm creative', /Your game mode has been set to creative!/);
  await until(() => op.game.gameMode === 'creative', 'creative');
  await op.run('/gm 0', /Your game mode has been set to survival!/);
  await until(() => op.game.gameMode === 'survival', 'survival');
  await plain.run('/gm 1', /You must be ADMIN or higher to do this!/);
});

test('/vanish hides an op from other players and shows him again', async () => {
  await server.tp(op, 30, 4, 30);
  await server.tp(plain, 32, 4, 30);
  await until(() => plain.players.Staffer.entity, 'Staffer seen');
  await op.run('/vanish', /You are now vanished!/);
  await until(() => !plain.players.Staffer || !plain.players.Staffer.entity, 'Staffer gone');
  await server.leave(plain);
  plain = await server.join('Plainer'); // one who joins later does not see him either
  await server.tp(plain, 32, 4, 30);
  await sleep(1000);
  assert.ok(!plain.players.Staffer || !plain.players.Staffer.entity);
  await op.run('/vanish', /You are no longer vanished!/);
  await until(() => plain.players.Staffer && plain.players.Staffer.entity, 'Staffer back');
  await plain.run('/vanish', /You must be MOD or higher to do this!/);
});

test('/debug tells the kit and combat state', async () => {
  await op.run('/thor', /You have selected Thor!/);
  await op.run('/debug', /In event: false/);
  assert.deepEqual(op.messages.slice(-4), ['INFO Kit selected: true', 'INFO Kit: Thor', 'INFO In combat: false', 'INFO In event: false']);
  await op.run('/clearkit', /You have cleared your kit!/);
});

test('/spawnmob villager kits: right-clicking it opens the kit selector', async () => {
  await op.run('/spawnmob', /Available mobs: Villager/);
  await op.run('/spawnmob zombie', /That is not a valid mob!/);
  const seen = new Promise(r => op.on('entitySpawn', e => { if (/villager/i.test(e.name)) r(e); }));
  await op.run('/spawnmob villager kits', /Mob has been spawned!/);
  const villager = await seen;
  const win = new Promise(r => op.once('windowOpen', r));
  await sleep(500);
  op.activateEntity(villager);
  assert.match((await win).title, /Kit Selector/);
  op.closeWindow(op.currentWindow);
});

test('/config reload and save; a command in disabled-commands is refused', async () => {
  await op.run('/config', /\/config <reload\/save>/);
  await op.run('/config bogus', /Please enter ''reload'' or ''save''/);
  fs.appendFileSync(file('config.yml'), 'disabled-commands:\n- fly\n- warn\n');
  await op.run('/config reload', /The configuration file has been reloaded!/);
  await op.run('/fly', /That command has been disabled!/);
  await op.run('/warn Plainer x', /That command has been disabled!/);
  await op.run('/config save', /The configuration file has been saved!/);
  assert.match(fs.readFileSync(file('config.yml'), 'utf8'), /disabled-commands:\n- fly\n- warn/);
});
