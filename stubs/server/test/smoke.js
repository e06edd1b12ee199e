'use strict';
// Smoke test of the stand-in server: starts it on a free port, goes through sign-in
// over REST and through the room events over Socket.IO, then stops it with SIGTERM.
//   node --experimental-websocket stubs/server/test/smoke.js

const { spawn } = require('child_process');
const path = require('path');
const assert = require('assert');
const { connect } = require('./socket-client');

const port = 20000 + Math.floor(Math.random() * 20000);
const B = `http://127.0.0.1:${port}`;

async function call(method, p, { token, form, json } = {}) {
  const headers = {};
  if (token) headers.Authorization = `Bearer ${token}`;
  let body;
  if (form instanceof FormData) body = form;
  else if (form) {
    headers['Content-Type'] = 'application/x-www-form-urlencoded';
    body = new URLSearchParams(form).toString();
  } else if (json) {
    headers['Content-Type'] = 'application/json';
    body = JSON.stringify(json);
  }
  const res = await fetch(B + p, { method, headers, body });
  const text = await res.text();
  return { status: res.status, body: text ? JSON.parse(text) : null };
}

async function main() {
  const server = spawn(process.execPath, [path.join(__dirname, '..', 'server.js'), String(port)], { stdio: ['ignore', 'pipe', 'inherit'] });
  let out = '';
  server.stdout.on('data', (d) => (out += d));
  await new Promise((resolve) => {
    const t = setInterval(() => out.includes('listening') && (clearInterval(t), resolve()), 20);
  });

  try {
    // --- REST: sign-in ---
    assert.strictEqual((await call('GET', '/credentials')).status, 401);
    assert.strictEqual((await call('GET', '/credentials', { token: 'nope' })).status, 401);
    const seeded = (await call('POST', '/test/users', { json: { name: 'Owner', password: 'secret1', diamond: 20000 } })).body.data;
    assert.match(seeded.uid, /^\d+$/);
    const bad = await call('POST', '/auth/login', { form: { uid: seeded.uid, password: 'wrong!!', fcm_token: 'f', device_id: 'd', platform: '1' } });
    assert.strictEqual(bad.status, 422);
    assert.strictEqual(bad.body.success, false);
    assert.ok(bad.body.message);
    const unknown = await call('POST', '/auth/login', { form: { uid: '42', password: 'secret1', fcm_token: 'f', device_id: 'd', platform: '1' } });
    assert.strictEqual(unknown.status, 422);
    const login = await call('POST', '/auth/login', { form: { uid: seeded.uid, password: 'secret1', fcm_token: 'f', device_id: 'd', platform: '1' } });
    assert.strictEqual(login.body.success, true);
    const ownerToken = login.body.meta.token;
    const owner = login.body.data;

    const creds = (await call('GET', '/credentials', { token: ownerToken })).body;
    assert.strictEqual(creds.success, true);
    assert.ok(creds.APP_ID && creds.SECRET_KEY);
    const trending = (await call('GET', '/users/trending', { token: ownerToken })).body;
    assert.ok(trending.data.image_path.startsWith(B + '/static/'));
    assert.strictEqual((await fetch(trending.data.image_path)).headers.get('content-type'), 'image/png');

    const social = await call('POST', '/auth/login/social', {
      form: { provider_name: 'google', provider_id: 'g-1', name: 'Guest G', email: 'g@example.com', profile_image: '', fcm_token: 'f', device_id: 'd', platform: '1' },
    });
    assert.strictEqual(social.body.success, true);
    assert.strictEqual(social.body.data.dob, null);
    const again = await call('POST', '/auth/login/social', {
      form: { provider_name: 'google', provider_id: 'g-1', name: 'Guest G', email: 'g@example.com', fcm_token: 'f', device_id: 'd', platform: '1' },
    });
    assert.strictEqual(again.body.data.id, social.body.data.id);
    const guestToken = social.body.meta.token;
    const guest = social.body.data;

    const form = new FormData();
    form.append('dob', '1999-01-02');
    form.append('name', 'Guest Registered');
    form.append('gender', 'male');
    form.append('profile_image', new Blob([Buffer.from([0xff, 0xd8, 0xff, 0xe0, 1, 2, 3])], { type: 'image/png' }), 'profile_image.png');
    const updated = (await call('POST', '/profile', { token: guestToken, form })).body;
    assert.strictEqual(updated.data.dob, '1999-01-02');
    assert.strictEqual(updated.data.name, 'Guest Registered');
    const img = await fetch(updated.data.current_profile_image_url);
    assert.strictEqual(Buffer.from(await img.arrayBuffer()).length, 7);
    const mine = (await call('GET', `/users/${guest.id}/account`, { token: guestToken })).body;
    assert.strictEqual(mine.data.gender, 'male');
    const other = (await call('GET', `/users/${owner.id}`, { token: guestToken })).body;
    assert.strictEqual(other.data.is_following, false);
    assert.strictEqual((await call('GET', '/users/me/status', { token: guestToken })).body.success, true);

    // --- Socket.IO: rooms ---
    const room = (await call('POST', '/test/rooms', { json: { owner_id: owner.id, name: 'Test room' } })).body.data;
    const a = connect(port, owner.id);
    const b = connect(port, guest.id);
    await Promise.all([a.connected, b.connected]);

    const aInfo = a.waitFor('one-to-room:room-info-updated');
    const aChairs = a.waitFor('one-to-room:chairs-refreshed');
    const aJoined = a.waitFor('one-to-room:joined', (u) => u.id === owner.id);
    a.emit('one-to-room:join', room.uid);
    const info = await aInfo;
    assert.strictEqual(info.uid, room.uid);
    assert.strictEqual(info.messaging_active, true);
    assert.deepStrictEqual(info.supervisors, [{ id: owner.id, is_admin: 1 }]);
    assert.strictEqual((await aChairs).length, 10);
    await aJoined;

    const bParticipants = b.waitFor('one-to-room:participants-refreshed');
    const aSeesB = a.waitFor('one-to-room:joined', (u) => u.id === guest.id);
    b.emit('one-to-room:join', room.uid);
    assert.deepStrictEqual((await bParticipants).map((u) => u.id).sort(), [owner.id, guest.id].sort());
    assert.strictEqual((await aSeesB).name, 'Guest Registered');

    // take a chair; the payload list is written the way Android's org.json writes an ArrayList
    let chairsA = a.waitFor('one-to-room:chairs-refreshed', (c) => c[1].user_id === String(guest.id));
    b.emit('one-to-room:fill-chair', { room: room.uid, chair_number: 2 });
    await chairsA;
    chairsA = a.waitFor('one-to-room:chairs-refreshed', (c) => c[1].muted === true);
    b.emit('one-to-room:toggle-mute-chair', { room: room.uid, chair_number: 2 });
    await chairsA;
    chairsA = a.waitFor('one-to-room:chairs-refreshed', (c) => c[4].closed && c[5].closed);
    a.emit('one-to-room:toggle-close-chair', { room: room.uid, chair_number: '[5, 6]' });
    await chairsA;
    // a guest may not close chairs: nothing changes, the next refresh still has chair 7 open
    b.emit('one-to-room:toggle-close-chair', { room: room.uid, chair_number: '[7]' });
    chairsA = a.waitFor('one-to-room:chairs-refreshed', (c) => c[1].user_id === null);
    b.emit('one-to-room:leave-chair', { room: room.uid });
    assert.strictEqual((await chairsA)[6].closed, false);

    const msg = b.waitFor('one-to-room:message-sent', (m) => m.text === 'hello room');
    a.emit('one-to-room:message-send', { room: room.uid, is_gift: false, gift_count: 0, text: 'hello room' });
    const m = await msg;
    assert.strictEqual(m.sender, owner.id);
    assert.strictEqual(m.senderUser.id, owner.id);

    const gift = a.waitFor('one-to-room:message-sent', (x) => x.is_gift);
    b.emit('one-to-room:message-send', { room: room.uid, is_gift: true, decoration_id: 2, gift_count: 3, to_user: `[${owner.id}]`, text: '' });
    const g = await gift;
    assert.deepStrictEqual(g.receiver, [owner.id]);
    assert.strictEqual(g.decoration.name, 'Heart');

    const cleared = b.waitFor('one-to-room:message-cleared');
    a.emit('one-to-room:message-clear', { room: room.uid });
    await cleared;

    const infoB = b.waitFor('one-to-room:room-info-updated');
    a.emit('one-to-room:room-info-updated', { room: room.uid });
    assert.strictEqual((await infoB).name, 'Test room');

    const invite = b.waitFor('one-to-room:fill-chair-requested');
    a.emit('one-to-room:fill-chair-request', { room: room.uid, user_id: guest.id, chair_number: 3, name: 'Owner', image: '' });
    const inv = await invite;
    assert.deepStrictEqual([inv.user_id, inv.chair, inv.invitation_from], [String(guest.id), '3', 'Owner']);

    // the guest takes chair 3, then the owner puts the guest out of the room
    chairsA = a.waitFor('one-to-room:chairs-refreshed', (c) => c[2].user_id === String(guest.id));
    b.emit('one-to-room:fill-chair', { room: room.uid, chair_number: 3 });
    await chairsA;
    const bLeft = b.waitFor('one-to-room:left', (id) => id === String(guest.id));
    const aLeft = a.waitFor('one-to-room:left', (id) => id === String(guest.id));
    const aChairsFreed = a.waitFor('one-to-room:chairs-refreshed', (c) => c[2].user_id === null);
    a.emit('one-to-room:leave', { room: room.uid, user_id: guest.id });
    await Promise.all([bLeft, aLeft, aChairsFreed]);
    assert.strictEqual((await call('GET', `/users/${guest.id}`, { token: ownerToken })).body.data.current_room_uid, null);
    assert.strictEqual((await call('GET', `/users/${owner.id}`, { token: guestToken })).body.data.current_room_uid, room.uid);

    // rock-paper-scissors between the owner and a third user, then a lucky bag
    const third = (await call('POST', '/test/users', { form: { name: 'Third', password: 'secret3', diamond: '500' } })).body;
    const c = connect(port, third.data.id);
    await c.connected;
    const cChairs = c.waitFor('one-to-room:chairs-refreshed');
    c.emit('one-to-room:join', { room: room.uid });
    await cChairs;
    const offer = c.waitFor('one-to-room:game-sos-info-updated', (x) => !x.started);
    a.emit('one-to-room:game-sos-start', { room: room.uid, selected_prize: '#2', player_1_bid: 'stone' });
    const o = await offer;
    assert.strictEqual(o.player_1, String(owner.id));
    assert.strictEqual(o.player_1_bid, '');
    const played = a.waitFor('one-to-room:game-sos-info-updated', (x) => x.finish);
    c.emit('one-to-room:game-sos-join', { room: room.uid, player_2_bid: 'paper', id: o.id });
    const p = await played;
    assert.strictEqual(p.winner, third.data.id);
    const wallet = async (id) => (await call('GET', `/users/${id}/account`, { token: third.meta.token })).body.data.wallet.diamond;
    assert.strictEqual(await wallet(third.data.id), 600);
    assert.strictEqual(await wallet(owner.id), 19900);

    const loaded = c.waitFor('one-to-room:game-lucky-bags-loaded');
    const outside = b.waitFor('one-to-room:game-lucky-bags-broadcasted');
    a.emit('one-to-room:game-lucky-bags-broadcast', { room: room.uid, amount: 8000, quantity: 4 });
    const bag = await loaded;
    assert.deepStrictEqual([bag.amount, bag.quantity, bag.sender.name], [8000, 4, 'Owner']);
    assert.strictEqual((await outside).id, bag.id);
    assert.strictEqual(await wallet(owner.id), 11900);
    c.close();

    a.close();
    b.close();
    await new Promise((r) => setTimeout(r, 200));
    assert.strictEqual((await call('GET', `/users/${owner.id}`, { token: guestToken })).body.data.current_room_uid, null);
    console.log('smoke test passed');
  } finally {
    server.kill('SIGTERM');
    const code = await new Promise((r) => server.on('exit', (c) => r(c)));
    if (process.env.SHOW_LOG) process.stdout.write(out);
    assert.strictEqual(code, 0, 'server exits cleanly on SIGTERM');
  }
}

main().catch((e) => {
  console.error(e);
  process.exit(1);
});
