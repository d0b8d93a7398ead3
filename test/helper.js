// Starts the server the way the README does (start.sh) on a free local port, and connects mineflayer players.
const { spawn } = require('node:child_process');
const fs = require('node:fs');
const net = require('node:net');
const path = require('node:path');
const mineflayer = require('mineflayer');

const root = path.join(__dirname, '..');
const sleep = ms => new Promise(r => setTimeout(r, ms));

async function until(check, what, ms = 10000) {
  for (const end = Date.now() + ms; Date.now() < end; await sleep(100)) {
    const v = check();
    if (v) return v;
  }
  throw new Error('timed out waiting for ' + what);
}

function freePort() {
  return new Promise(resolve => {
    const s = net.createServer().listen(0, '127.0.0.1', () => { const { port } = s.address(); s.close(() => resolve(port)); });
  });
}

class Server {
  constructor(name) { this.dir = path.join(__dirname, 'servers', name); this.bots = []; }

  async start(fresh = true) {
    if (fresh) fs.rmSync(this.dir, { recursive: true, force: true });
    this.port = this.port || await freePort();
    this.log = '';
    this.proc = spawn('bash', [path.join(root, 'start.sh')], { env: { ...process.env, SERVER_DIR: this.dir, PORT: String(this.port) } });
    this.proc.stdout.on('data', d => { this.log += d; });
    this.proc.stderr.on('data', d => { this.log += d; });
    this.exited = new Promise(r => this.proc.on('exit', r));
    await this.waitLog(/Done \(/, 180000);
  }

  cmd(line) { this.proc.stdin.write(line + '\n'); }

  waitLog(re, ms = 10000) { return until(() => re.test(this.log), 'server log ' + re + '\n' + this.log.slice(-2000), ms); }

  async stop() {
    for (const b of this.bots) b.quit();
    this.bots = [];
    this.cmd('stop');
    await Promise.race([this.exited, sleep(30000)]);
    this.proc.kill('SIGKILL');
  }

  async op(name) {
    const mark = this.log.length;
    this.cmd('op ' + name);
    await until(() => /Opped|Made .* a server operator/.test(this.log.slice(mark)), 'op ' + name);
  }

  // A player named name; op: made operator from the console
  async join(name, op = false) {
    const bot = mineflayer.createBot({ host: '127.0.0.1', port: this.port, username: name, version: '1.8.8', auth: 'offline' });
    bot.messages = [];
    bot.on('messagestr', m => bot.messages.push(m));
    bot.deaths = 0;
    bot.on('death', () => bot.deaths++);
    await new Promise((resolve, reject) => { bot.once('spawn', resolve); bot.once('kicked', r => reject(new Error(name + ' kicked: ' + r))); bot.once('error', reject); });
    this.bots.push(bot);
    if (op) await this.op(name);
    bot.isOp = op;
    bot.last = 0;
    // waits for a chat line matching re that arrives from now on (or from index from)
    bot.waitMsg = (re, ms = 10000, from = bot.messages.length) =>
      until(() => bot.messages.slice(from).find(m => re.test(m)), name + ' message ' + re + ' in ' + JSON.stringify(bot.messages.slice(-8)), ms);
    // sends a command or chat line and waits for the answer; plain players keep a second between them (spam kick)
    bot.run = async (line, re, ms) => {
      if (!bot.isOp) await sleep(bot.last + 1100 - Date.now());
      bot.last = Date.now();
      const from = bot.messages.length;
      bot.chat(line);
      return re ? bot.waitMsg(re, ms, from) : undefined;
    };
    bot.slot = i => bot.inventory.slots[36 + i];
    return bot;
  }

  async leaveAll() {
    for (const b of [...this.bots]) await this.leave(b);
  }

  async leave(bot) {
    this.bots = this.bots.filter(b => b !== bot);
    const ended = new Promise(r => bot.once('end', r));
    bot.quit();
    await ended;
    await sleep(300);
  }

  // teleports a player from the console and waits until the client is there
  async tp(bot, x, y, z) {
    this.cmd(`tp ${bot.username} ${x} ${y} ${z}`);
    await until(() => bot.entity.position.distanceTo({ x: x, y: y, z: z }) < 1.5 || null, bot.username + ' at ' + [x, y, z]);
  }

  // attacks victim (a bot) every 600 ms until done() holds; players joining are unhurt for 3 s
  async hit(bot, victim, done, ms = 15000) {
    for (const end = Date.now() + ms; Date.now() < end; await sleep(600)) {
      if (done()) return;
      if (bot.entity.position.distanceTo(victim.entity.position) > 2.5) await this.tp(victim, ...Object.values(bot.entity.position.floored()));
      const entity = bot.players[victim.username] && bot.players[victim.username].entity;
      if (!entity) continue;
      await bot.lookAt(entity.position.offset(0, 1.6, 0), true);
      bot.attack(entity);
    }
    throw new Error(bot.username + ' hitting ' + victim.username + ' did not do it');
  }

  // opens a GUI with a command and clicks the slot
  async click(bot, line, slot) {
    const win = new Promise(r => bot.once('windowOpen', r));
    await bot.run(line);
    const w = await Promise.race([win, sleep(5000).then(() => { throw new Error('no window for ' + line); })]);
    await bot.clickWindow(slot, 0, 0);
    return w;
  }
}

module.exports = { Server, sleep, until };
