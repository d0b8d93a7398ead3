const { test, before, after } = require('node:test');
const assert = require('node:assert');
const { Server, sleep, until } = require('./helper');

const server = new Server('kits');
before(() => server.start());
after(() => server.stop());

test('the server enables KitPvP and /pvp gives the kit once', async () => {
  await server.waitLog(/\[KitPvP\] Enabling KitPvP/);
  assert.doesNotMatch(server.log, /Exception|Error occurred/);
  const b = await server.join('Pvper');
  await b.run('/pvp', /You have selected PvP!/);
  await until(() => b.slot(8), 'soups');
  assert.equal(b.slot(0).name, 'stone_sword');
  for (let i = 1; i < 9; i++) assert.equal(b.slot(i).name, 'mushroom_stew');
  await b.run('/pvp', /You have already selected a kit!/);
});
