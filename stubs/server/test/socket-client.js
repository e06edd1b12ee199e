'use strict';
// A tiny Socket.IO v4 client over a plain WebSocket (Engine.IO v4, websocket transport only,
// as the app's socket.io-client Java connects). Needs `node --experimental-websocket` on node 20.

function connect(port, userId) {
  const ws = new WebSocket(`ws://127.0.0.1:${port}/socket.io/?EIO=4&transport=websocket&user_id=${userId}`);
  const listeners = new Map();
  const received = []; // [event, payload]
  const waiters = [];
  let connectedResolve;
  const connected = new Promise((r) => (connectedResolve = r));

  const dispatch = (event, payload) => {
    received.push([event, payload]);
    for (const cb of listeners.get(event) || []) cb(payload);
    for (let i = waiters.length - 1; i >= 0; i--) {
      const w = waiters[i];
      if (w.event === event && w.pred(payload)) {
        waiters.splice(i, 1);
        clearTimeout(w.timer);
        w.resolve(payload);
      }
    }
  };

  ws.addEventListener('message', (e) => {
    const data = String(e.data);
    if (data[0] === '0') ws.send('40'); // engine open -> socket.io connect
    else if (data === '2') ws.send('3'); // ping -> pong
    else if (data.startsWith('40')) connectedResolve();
    else if (data.startsWith('42')) {
      const [event, payload] = JSON.parse(data.slice(2));
      dispatch(event, payload);
    }
  });

  return {
    connected,
    received,
    on(event, cb) {
      if (!listeners.has(event)) listeners.set(event, []);
      listeners.get(event).push(cb);
    },
    emit(event, payload) {
      ws.send('42' + JSON.stringify([event, payload]));
    },
    // resolves with the first payload of event (after now or already received since `from`) matching pred
    waitFor(event, pred = () => true, timeoutMs = 2000) {
      return new Promise((resolve, reject) => {
        const w = { event, pred, resolve };
        w.timer = setTimeout(() => {
          waiters.splice(waiters.indexOf(w), 1);
          reject(new Error(`timeout waiting for ${event}`));
        }, timeoutMs);
        waiters.push(w);
      });
    },
    close() {
      ws.close();
    },
  };
}

module.exports = { connect };
