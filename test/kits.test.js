const { test, before, after } = require('node:test');
const assert = require('node:assert');
const { Server, sleep, until } = require('./helper');

const server = new Server('kits');
before(() => server.start());
after(() => server.stop());

const itemIn = (b, i, name) => until(() => b.slot(i) && b.slot(i).name === name, `${b.username} slot ${i} ${name}`);

test('the server enables KitPvP and /pvp gives the kit once', async () => {
  await server.waitLog(/\[KitPvP\] Enabling KitPvP/);
  assert.doesNotMatch(server.log, /Exception|Error occurred/);
  const b = await server.join('Pvper');
  await b.run('/pvp', /You have selected PvP!/);
  await itemIn(b, 8, 'mushroom_stew');
  assert.equal(b.slot(0).name, 'stone_sword');
  for (let i = 1; i < 9; i++) assert.equal(b.slot(i).name, 'mushroom_stew');
  await b.run('/pvp', /You have already selected a kit!/);
});

test('each kit command gives its sword and item; kits need their permission', async () => {
  const items = { pvp: 'mushroom_stew', antisouper: 'nether_star', thor: 'stone_axe', fisherman: 'fishing_rod', viper: 'mushroom_stew',
    heavy: 'mushroom_stew', ninja: 'glowstone_dust', kangaroo: 'fireworks', pyro: 'blaze_powder', launcher: 'blaze_rod', mage: 'stick',
    snail: 'mushroom_stew', stomper: 'mushroom_stew', phantom: 'feather' };
  const op = await server.join('Kitter', true);
  for (const kit in items) {
    await op.run('/' + kit, new RegExp(`You have selected ${kit}!`, 'i'));
    await itemIn(op, 8, items[kit]);
    assert.equal(op.slot(0).name, 'stone_sword', kit);
    await op.run('/kit', new RegExp(`You (are )?using the kit: ${kit}$`, 'i'));
    await op.run('/kit Kitter', new RegExp(`Kitter is using the kit: ${kit}$`, 'i'));
    await op.run('/clearkit', /You have cleared your kit!/);
    await until(() => !op.slot(0), 'inventory cleared');
  }
  const plain = await server.join('Plainy');
  await plain.run('/thor', /You must be ELITE or higher to do this!/);
  assert.ok(!plain.slot(0));
});

test('a Potter gets splash healing potions', async () => {
  const b = await server.join('Potter');
  await server.click(b, '/settings edit', 4);
  await b.waitMsg(/Your playstyle is now ''Potter''/);
  await b.run('/pvp', /You have selected PvP!/);
  await itemIn(b, 1, 'potion');
  assert.equal(b.slot(1).metadata, 16421);
});

test('/kits opens the Kit Selector and a click selects the kit', async () => {
  const b = await server.join('Selector', true);
  const w = await server.click(b, '/kits', 5);
  assert.match(w.title, /Kit Selector/);
  await b.waitMsg(/You have selected Thor!/);
  await itemIn(b, 8, 'stone_axe');
  await b.run('/kit', /You are using the kit: Thor/);
  await b.run('/kit Pvper', /Pvper is using the kit: PvP/);
  await b.run('/kit Plainy', /Plainy does not currently have a kit equipped!/);
  const plain = server.bots.find(x => x.username === 'Plainy');
  await plain.run('/kit', /You must be T-MOD or higher to do this!/);
});

test('/clearkit is refused without a kit and in combat', async () => {
  const a = await server.join('Clearer', true);
  await a.run('/clearkit', /You do not currently have a kit equipped!/);
  await a.run('/pvp', /You have selected PvP!/);
  const v = await server.join('Victim');
  await server.tp(a, 20, 4, 20);
  await server.tp(v, 21, 4, 20);
  await server.hit(a, v, () => a.messages.some(m => /You are now in combat/.test(m)));
  await a.run('/clearkit', /You cannot do this while in combat!/);
});

test('kit items cannot be dropped', async () => {
  const b = server.bots.find(x => x.username === 'Pvper');
  const from = b.messages.length;
  await b.tossStack(b.slot(0));
  await b.waitMsg(/You cannot drop this item!/, 5000, from);
  await itemIn(b, 0, 'stone_sword');
});
