const { test, before, after, afterEach } = require('node:test');
const assert = require('node:assert');
const { Server, sleep, until } = require('./helper');

const server = new Server('abilities');
before(() => server.start());
afterEach(() => server.leaveAll());
after(() => server.stop());

// an op with the kit, holding its item (hotbar slot 8), and a plain player with PvP beside him, at x
async function pair(kit, x, gap = 2) {
  const a = await server.join(kit[0].toUpperCase() + kit.slice(1, 7) + 'Op', true);
  const v = await server.join(kit.slice(0, 7) + 'Vic');
  await a.run('/' + kit, /You have selected/);
  await v.run('/pvp', /You have selected/);
  await server.tp(a, x, 4, 0);
  await server.tp(v, x + gap, 4, 0);
  await until(() => a.slot(8), 'kit item');
  a.setQuickBarSlot(8);
  await a.lookAt(v.entity.position.offset(0, 1.6, 0), true);
  await sleep(3000); // players who just joined are unhurt for 3 s
  return [a, v];
}

const cooldown = async (a, use) => { const from = a.messages.length; use(); await a.waitMsg(/You are still on a cooldown!/, 5000, from); };

test('Antisouper turns the soups in a hotbar into bowls, with a 60 s cooldown', async () => {
  const [a, v] = await pair('antisouper', 0);
  server.cmd(`replaceitem entity ${v.username} slot.hotbar.1 air`); // an empty slot is no soup
  await until(() => !v.slot(1), 'slot 1 emptied');
  a.activateEntity(a.players[v.username].entity);
  await v.waitMsg(/All the soup in your hotbar has been changed to bowls!/, 5000, 0);
  await until(() => v.slot(8) && v.slot(8).name === 'bowl', 'bowls');
  for (let i = 2; i < 9; i++) assert.equal(v.slot(i).name, 'bowl');
  await cooldown(a, () => a.activateEntity(a.players[v.username].entity));
  await a.waitMsg(/You are no longer on a cooldown!/, 65000);
  assert.doesNotMatch(server.log, /Exception|Error occurred/);
});

test('Thor strikes lightning on a block and is not hurt by it', async () => {
  const [a, v] = await pair('thor', 100, 1);
  let bolts = 0;
  a.on('entitySpawn', e => { if (e.globalType === 'thunderbolt') bolts++; });
  await a.activateBlock(a.blockAt(a.entity.position.offset(1, -1, 0)));
  await until(() => v.health < 20, 'the bystander hurt by lightning');
  await sleep(1000);
  assert.equal(bolts, 1);
  assert.equal(a.health, 20);
  await cooldown(a, () => a.activateBlock(a.blockAt(a.entity.position.offset(1, -1, 0))));
});

test('Fisherman pulls a hooked player to him', async () => {
  const [a, v] = await pair('fisherman', 200, 4);
  a.activateItem();
  await sleep(1500);
  a.activateItem();
  await a.waitMsg(/You have caught fishermVic/, 5000, 0);
  await until(() => v.entity.position.distanceTo(a.entity.position) < 1, 'pulled');
});

for (const [kit, x, effect] of [['viper', 300, 19], ['snail', 400, 2]]) {
  test(`${kit} hits may give ${effect === 19 ? 'poison' : 'slowness'}`, async () => {
    const [a, v] = await pair(kit, x, 1);
    server.cmd(`effect ${v.username} 21 600 10`);
    await server.hit(a, v, () => v.entity.effects[effect], 30000);
    await a.waitMsg(kit === 'viper' ? /You have poisoned viperVic!/ : /You have given snailVic slowness!/, 1000, 0);
  });
}

test('Heavy takes no knockback', async () => {
  const [a, v] = await pair('heavy', 500, 1);
  const [h, plain] = [a, v];
  await server.tp(plain, 501, 4, 0);
  const start = h.entity.position.clone();
  await plain.lookAt(h.entity.position.offset(0, 1.6, 0), true);
  await server.hit(plain, h, () => h.health < 20);
  await sleep(1000);
  assert.ok(h.entity.position.distanceTo(start) < 0.3, 'moved ' + h.entity.position.distanceTo(start));
});

test('Ninja turns invisible for 10 s, with a cooldown', async () => {
  const [a] = await pair('ninja', 600);
  a.activateItem();
  await a.waitMsg(/You are now invisible for 10 seconds!/, 5000, 0);
  await until(() => a.entity.effects[14], 'invisibility');
  await cooldown(a, () => a.activateItem());
  server.cmd('setblock 601 4 1 chest'); // with another item in hand he opens a chest as anyone does
  await until(() => a.blockAt(a.entity.position.offset(1, 0, 1)).name === 'chest', 'the chest');
  a.setQuickBarSlot(0);
  await a.activateBlock(a.blockAt(a.entity.position.offset(1, 0, 1)));
  await until(() => a.currentWindow, 'the chest opened');
});

test('Kangaroo jumps with the firework and his fall damage is capped at 7', async () => {
  const [a] = await pair('kangaroo', 700);
  a.activateItem();
  await until(() => a.entity.position.y > 5.5, 'the jump');
  await until(() => a.entity.onGround && a.entity.position.y < 4.5, 'landing');
  await sleep(1000);
  const health = a.health;
  await server.tp(a, 700, 34, 0);
  await until(() => a.health < health, 'fall damage');
  assert.equal(health - a.health, 7);
});

test('Pyro launches a fireball that does 10 damage', async () => {
  const [a, v] = await pair('pyro', 800, 4);
  a.activateItem();
  await until(() => v.health < 20, 'the fireball hit');
  assert.equal(v.health, 10);
  await cooldown(a, () => a.activateItem());
});

test('Launcher launches a player upward, with a cooldown', async () => {
  const [a, v] = await pair('launcher', 900);
  a.activateEntity(a.players[v.username].entity);
  await until(() => v.entity.position.y > 6, 'launched');
  await a.waitMsg(/You have launched launcheVic!/, 1000, 0);
  await cooldown(a, () => a.activateEntity(a.players[v.username].entity));
});

test('Mage turns a block into an end portal frame, goes 2 up and brings nearby players', async () => {
  const [a, v] = await pair('mage', 1000);
  server.cmd('setblock 1000 3 1 chest'); // a chest holding a diamond, restored whole
  server.cmd('replaceitem block 1000 3 1 slot.container.0 diamond');
  await until(() => a.blockAt(a.entity.position.offset(0, -1, 1)).name === 'chest', 'the chest');
  const block = a.blockAt(a.entity.position.offset(0, -1, 1));
  await a.activateBlock(block);
  await until(() => a.blockAt(block.position).name === 'end_portal_frame', 'the frame');
  await until(() => v.entity.position.distanceTo(block.position.offset(0.5, 2, 0.5)) < 1, 'the victim brought');
  assert.ok(a.entity.position.distanceTo(block.position.offset(0.5, 2, 0.5)) < 1);
  await until(() => v.blockAt(block.position).name === 'chest', 'the chest back', 20000);
  const chest = await v.openChest(v.blockAt(block.position));
  assert.equal(chest.containerItems()[0].name, 'diamond');
});

test('Stomper passes his capped fall damage to players near him, until his kit is cleared', async () => {
  const [a, v] = await pair('stomper', 1100);
  await server.tp(a, 1101, 24, 0);
  await until(() => a.health < 20 && v.health < 20, 'stomp');
  assert.equal(v.health, 16);
  assert.equal(a.health, 16);
  await a.run('/clearkit', /You have cleared your kit!/);
  await a.run('/pvp', /You have selected/);
  await server.tp(a, 1101, 24, 0);
  await until(() => a.health < 20, 'the fall');
  await sleep(500);
  assert.equal(v.health, 16);
});

test('Phantom may fly for 5 s, with a cooldown', async () => {
  const [a] = await pair('phantom', 1200);
  let flags = 0;
  a._client.on('abilities', p => { flags = p.flags; });
  a.activateItem();
  await a.waitMsg(/You can now fly for 5 seconds!/, 5000, 0);
  await until(() => flags & 4, 'flight allowed');
  await cooldown(a, () => a.activateItem());
  await a.waitMsg(/You can no longer fly!/, 7000, 0);
  assert.equal(flags & 4, 0);
});
