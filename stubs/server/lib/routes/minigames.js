'use strict';
// The mini-game platform's part: a game's info (engine, version, package URL) with the engine
// core's download, as the app's game loader asks for them. The core is a zip of the files that
// the loader installs (sud-dex.jar and libsud.so for each ABI); the game package is a file of
// the game's name and version. Both are stored files, made once per game or version.

const zlib = require('zlib');
const { HttpError } = require('../http-util');

// A zip archive of stored (uncompressed) entries: name -> Buffer.
function zipOf(entries) {
  const locals = [];
  const centrals = [];
  let offset = 0;
  for (const [name, data] of Object.entries(entries)) {
    const fileName = Buffer.from(name);
    const crc = zlib.crc32(data);
    const header = Buffer.alloc(30);
    header.writeUInt32LE(0x04034b50, 0);
    header.writeUInt16LE(10, 4);
    header.writeUInt32LE(crc, 14);
    header.writeUInt32LE(data.length, 18);
    header.writeUInt32LE(data.length, 22);
    header.writeUInt16LE(fileName.length, 26);
    const central = Buffer.alloc(46);
    central.writeUInt32LE(0x02014b50, 0);
    central.writeUInt16LE(10, 4);
    central.writeUInt16LE(10, 6);
    central.writeUInt32LE(crc, 16);
    central.writeUInt32LE(data.length, 20);
    central.writeUInt32LE(data.length, 24);
    central.writeUInt16LE(fileName.length, 28);
    central.writeUInt32LE(offset, 42);
    locals.push(header, fileName, data);
    centrals.push(central, fileName);
    offset += header.length + fileName.length + data.length;
  }
  const directory = Buffer.concat(centrals);
  const end = Buffer.alloc(22);
  end.writeUInt32LE(0x06054b50, 0);
  end.writeUInt16LE(centrals.length / 2, 8);
  end.writeUInt16LE(centrals.length / 2, 10);
  end.writeUInt32LE(directory.length, 12);
  end.writeUInt32LE(offset, 16);
  return Buffer.concat([...locals, directory, end]);
}

const ABIS = ['armeabi-v7a', 'arm64-v8a', 'x86', 'x86_64'];

module.exports = function miniGameRoutes(route, state) {
  const core = state.catalogue.mini_game_core;
  let coreFile = null;
  const coreUrl = (base) => {
    if (!coreFile) {
      const entries = { 'dynamic_load/sud-dex.jar': Buffer.from(`core ${core.version}`) };
      for (const abi of ABIS) entries[`dynamic_load/${abi}/libsud.so`] = Buffer.from(`core ${core.version} ${abi}`);
      coreFile = state.storeFile(zipOf(entries), 'application/zip', 'zip');
    }
    return state.url(base, coreFile);
  };
  const packages = new Map(); // mg_id -> stored package file

  const gameOf = (ctx) => {
    const game = state.catalogue.mini_games.find((g) => g.mg_id === ctx.params.id);
    if (!game) throw new HttpError(404, 'No such game.');
    if (!packages.has(game.mg_id)) {
      packages.set(game.mg_id, state.storeFile(Buffer.from(`${game.name} ${game.version}`), 'application/octet-stream', 'rpk'));
    }
    return game;
  };

  // Tests only: the platform withdraws a game's package file; the game's info still names it.
  route('POST', 'test/mini-games/:id/withdraw', (ctx) => {
    const game = gameOf(ctx);
    state.files.delete(packages.get(game.mg_id).replace(/^files\//, ''));
    return { success: true };
  }, { auth: false });

  route('GET', 'mini-games/:id', (ctx) => {
    const game = gameOf(ctx);
    const url = coreUrl(ctx.base);
    return {
      success: true,
      data: {
        mg_id: game.mg_id,
        engine: game.engine,
        version: game.version,
        hash: game.version,
        e_url: state.url(ctx.base, packages.get(game.mg_id)),
        loading_pic: null,
        big_loading_pic: null,
        // the engine core that runs the game, by ABI
        core: { abi_key: 'arm64-v8a', url: `core-${core.version}`, version: core.version, arm64: url, armeabi_v7a: url, x86: url, x86_64: url },
      },
    };
  }, { auth: false });
};
