'use strict';
// Stand-in for the app's own REST API server and its Socket.IO room server, on one port.
//
//   node stubs/server/server.js [port]      (default 8765; listens on 127.0.0.1)
//
// REST paths follow src/main/java/com/calvemex/lite/network/api/RetrofitServices.kt; socket
// events follow services/RoomService.kt. State lives in memory (lib/state.js); catalogue data
// (countries, subjects, gifts, offers, themes, banners) comes from catalogue.json. Images the
// catalogue names under static/ are generated at start; uploads are served under files/.
// One log line per request or socket event goes to stdout.

const http = require('http');
const path = require('path');
const fs = require('fs');
const { Server } = require('socket.io');

const { parseBody, sendJson, sendBytes, HttpError } = require('./lib/http-util');
const { State } = require('./lib/state');
const { createRoutes, matchRoute } = require('./lib/rest');
const { attachRooms } = require('./lib/rooms');
const { solidPng } = require('./lib/png');

const HOST = '127.0.0.1';
const port = Number(process.argv[2] || process.env.PORT || 8765);

const catalogue = JSON.parse(fs.readFileSync(path.join(__dirname, 'catalogue.json'), 'utf8'));
const state = new State(catalogue);
const routes = createRoutes(state);

// Images named by the catalogue, written once at start.
const staticFiles = new Map();
for (const [name, spec] of Object.entries(catalogue.images || {})) {
  staticFiles.set(name, { contentType: 'image/png', data: solidPng(spec.width, spec.height, spec.colour) });
}
// The animation that the catalogue's gifts and decorations name: a placeholder SVGA of a few frames.
staticFiles.set('animation.svga', { contentType: 'application/octet-stream', data: fs.readFileSync(path.join(__dirname, 'animation.svga')) });

function log(line) {
  process.stdout.write(`${new Date().toISOString()} ${line}\n`);
}

async function handle(req, res) {
  const url = new URL(req.url, `http://${req.headers.host || HOST}`);
  const base = `http://${req.headers.host || `${HOST}:${port}`}`;
  const pathname = url.pathname.replace(/\/{2,}/g, '/');

  // served files: generated images and uploads (no token: image loaders send none)
  const fileMatch = /^\/(static|files)\/([^/]+)$/.exec(pathname);
  if (fileMatch && (req.method === 'GET' || req.method === 'HEAD')) {
    const name = decodeURIComponent(fileMatch[2]);
    const file = fileMatch[1] === 'static' ? staticFiles.get(name) : state.files.get(name);
    if (!file) return sendJson(res, 404, { success: false, message: 'Not found.' });
    return sendBytes(res, 200, file.contentType, file.data);
  }

  const { route, params, pathFound } = matchRoute(routes, req.method, pathname);
  if (!route) {
    if (pathFound) return sendJson(res, 405, { success: false, message: 'Method not allowed.' });
    return sendJson(res, 404, { success: false, message: `No endpoint ${req.method} ${pathname}.` });
  }

  let user = null;
  if (route.auth) {
    user = state.userByAuthHeader(req.headers.authorization);
    if (!user) return sendJson(res, 401, { success: false, message: 'Unauthenticated.' });
  }

  let body;
  try {
    body = await parseBody(req);
  } catch (e) {
    return sendJson(res, e.status || 400, { success: false, message: 'Malformed request body.' });
  }

  const query = Object.fromEntries(url.searchParams.entries());
  const ctx = { req, params, query, fields: body.fields, files: body.files, user, base, state };
  try {
    const answer = await route.handler(ctx);
    return sendJson(res, 200, answer);
  } catch (e) {
    if (e instanceof HttpError) return sendJson(res, e.status, e.body);
    log(`error ${req.method} ${pathname}: ${e.stack || e}`);
    return sendJson(res, 500, { success: false, message: 'Server error.' });
  }
}

const server = http.createServer((req, res) => {
  const started = Date.now();
  res.on('finish', () => {
    log(`${req.method} ${req.url} -> ${res.statusCode} ${Date.now() - started}ms`);
  });
  handle(req, res).catch((e) => {
    log(`error ${e.stack || e}`);
    if (!res.headersSent) sendJson(res, 500, { success: false, message: 'Server error.' });
  });
});

const io = new Server(server, { cors: { origin: '*' }, serveClient: false });
state.live = attachRooms(io, state, log);

server.listen(port, HOST, () => {
  log(`listening on http://${HOST}:${port}/ (REST and socket.io)`);
});

function shutdown(signal) {
  log(`${signal}: shutting down`);
  io.close();
  server.close(() => process.exit(0));
  // open keep-alive connections must not hold the exit
  setTimeout(() => process.exit(0), 1000).unref();
  if (server.closeAllConnections) server.closeAllConnections();
}
process.on('SIGTERM', () => shutdown('SIGTERM'));
process.on('SIGINT', () => shutdown('SIGINT'));
