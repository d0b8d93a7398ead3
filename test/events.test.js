const { test, before, after } = require('node:test');
const assert = require('node:assert');
const { Server, sleep, until } = require('./helper');

const server = new Server('events');
let op, plain, outsider;
before(async () => {
  await server.start();
  op = await server.join('Host', true);
  plain = await server.join('Runner');
});
after(() => server.stop());

test('an event with fewer than two players is called off; /join and /leave', async () => {
  await plain.run('/event parkour', /You must be ELITE or higher to do this!/);
  await plain.run('/join', /There are no available events to join!/);
  await op.run('/event', /\/event <Name>/);
  await op.run('/event bogus', /That is not a valid event!/);
  await op.run('/event parkour', /Parkour is starting in 60 seconds!/);
  await op.run('/event ffa', /There is already a game in progress!/);
  await plain.run('/join', /You have joined the event!/);
  await plain.run('/join', /You are already in this event!/);
  await plain.run('/leave', /You have left the event!/);
  await plain.run('/leave', /You are not currently in an event!/);
  await op.waitMsg(/There was not enough players to start the event!/, 65000);
  const at = op.entity.position.clone();
  await op.run('/event parkour', /Parkour is starting in 60 seconds!/);
  await op.waitMsg(/There was not enough players to start the event!/, 65000);
  await sleep(1000);
  assert.ok(op.entity.position.distanceTo(at) < 1, 'the starter stays where he is');
});

test('parkour: players go to its start and standing on a gold block wins', async () => {
  await op.run('/event parkour', /Parkour is starting in 60 seconds!/);
  await plain.run('/join', /You have joined the event!/);
  await plain.waitMsg(/Parkour has started!/, 65000);
  for (const b of [op, plain]) await until(() => b.entity.position.distanceTo({ x: 1738, y: 4, z: -294 }) < 1, b.username + ' at the start');
  outsider = await server.join('Outsider'); // not in the event: his gold block wins nothing
  await jumpOnGold(outsider, 1741, 4, -294);
  server.cmd('setblock 1738 3 -294 gold_block');
  await sleep(500);
  plain.setControlState('jump', true);
  await plain.waitMsg(/(Host|Runner) has won the event!/, 10000);
  plain.setControlState('jump', false);
  for (const b of [op, plain]) await until(() => b.entity.position.distanceTo({ x: 1444, y: 4, z: -234 }) < 2, b.username + ' at the end');
});

test('FFA: players go to its arena with the PvP kit and the last one standing wins', async () => {
  await server.tp(op, 116, 64, 326);
  server.cmd('fill 110 63 320 122 63 332 stone');
  await until(() => { const b = op.blockAt(op.entity.position.floored().set(116, 63, 326)); return b && b.name === 'stone'; }, 'the floor');
  await op.run('/event ffa', /FFA is starting in 60 seconds!/);
  await plain.run('/join', /You have joined the event!/);
  await plain.waitMsg(/FFA has started!/, 65000);
  for (const b of [op, plain]) await until(() => b.entity.position.distanceTo({ x: 116, y: 64, z: 326 }) < 1 && b.slot(0), b.username + ' in the arena');
  assert.equal(plain.slot(0).name, 'stone_sword');
  op.setQuickBarSlot(0);
  await server.hit(op, plain, () => plain.deaths > 0, 30000);
  await op.waitMsg(/Host has won the event!/, 5000, 0);
  // a gold block in the arena ends nothing; one who left is an outsider, and his kill leaves Host the last one
  await op.run('/event ffa', /FFA is starting in 60 seconds!/);
  for (const b of [plain, outsider]) await b.run('/join', /You have joined the event!/);
  await plain.waitMsg(/FFA has started!/, 65000);
  await until(() => outsider.entity.position.distanceTo({ x: 116, y: 64, z: 326 }) < 1 && outsider.slot(0), 'outsider in the arena');
  await jumpOnGold(plain, 116, 64, 326);
  server.cmd('setblock 116 63 326 stone');
  await outsider.run('/leave', /You have left the event!/);
  await server.tp(outsider, 121, 64, 326); // players sent to one spot may not see each other: the hit brings Runner over
  const deaths = plain.deaths;
  let from = op.messages.length;
  await server.hit(outsider, plain, () => plain.deaths > deaths, 30000);
  await op.waitMsg(/Host has won the event!/, 5000, from);
  // a death by no player's hand that leaves one participant ends the game too
  await op.run('/event ffa', /FFA is starting in 60 seconds!/);
  await plain.run('/join', /You have joined the event!/);
  await plain.waitMsg(/FFA has started!/, 65000);
  from = op.messages.length;
  server.cmd('kill Runner');
  await op.waitMsg(/Host has won the event!/, 5000, from);
  await op.run('/event parkour', /Parkour is starting in 60 seconds!/);
});

// the player stands on a gold block set under him and jumps: no one wins
async function jumpOnGold(bot, x, y, z) {
  await server.tp(bot, x, y, z);
  server.cmd(`setblock ${x} ${y - 1} ${z} gold_block`);
  await until(() => { const b = bot.blockAt(bot.entity.position.offset(0, -1, 0)); return b && b.name === 'gold_block'; }, 'the gold block');
  const from = op.messages.length;
  bot.setControlState('jump', true);
  await sleep(1500);
  bot.setControlState('jump', false);
  assert.ok(!op.messages.slice(from).some(m => /has won the event/.test(m)));
}
