'use strict';
// Test-only seeding endpoints (not used by the app): tests create users with a password and
// rooms through these.

const fs = require('fs');
const path = require('path');
const { HttpError } = require('../http-util');
const { str } = require('../rest-util');

// The newest modification time (ms) of the server's own files when it started: a test run that
// finds a server started from older files stops it (test/stop) and starts a new one.
function newestChange(dir) {
  let newest = 0;
  for (const entry of fs.readdirSync(dir, { withFileTypes: true })) {
    if (entry.name === 'node_modules') continue;
    const file = path.join(dir, entry.name);
    newest = Math.max(newest, entry.isDirectory() ? newestChange(file) : Math.floor(fs.statSync(file).mtimeMs));
  }
  return newest;
}
const startedFrom = newestChange(path.join(__dirname, '..', '..'));

module.exports = function testRoutes(route, state) {
  // Creates a user with a password (for id sign-in). Answers the user, incl. uid, and a token.
  route('POST', 'test/users', (ctx) => {
    const { fields } = ctx;
    const password = str(fields.password);
    if (password !== null && password.length < 6) throw new HttpError(422, 'The password must be at least 6 characters.');
    const user = state.createUser({
      name: str(fields.name),
      email: str(fields.email),
      password,
      gender: str(fields.gender),
      dob: str(fields.dob),
      bio: str(fields.bio),
      country_id: str(fields.country_id),
      phone_number: str(fields.phone_number),
    });
    if (fields.diamond !== undefined) user.wallet.diamond = Number(fields.diamond) || 0;
    if (fields.gold !== undefined) user.wallet.gold = Number(fields.gold) || 0;
    if (fields.status !== undefined) user.status = str(fields.status); // e.g. 'blocked'
    const token = state.issueToken(user);
    return { success: true, data: state.userJson(user, ctx.base), meta: { token } };
  }, { auth: false });

  // Creates a room owned by owner_id, locked when a password is given (until rooms are created through the app's own endpoint).
  route('POST', 'test/rooms', (ctx) => {
    const owner = state.userById(str(ctx.fields.owner_id));
    if (!owner) throw new HttpError(422, 'Unknown owner.');
    const room = state.createRoom(owner, {
      name: str(ctx.fields.name),
      description: str(ctx.fields.description),
      subject_id: str(ctx.fields.subject_id),
      type: str(ctx.fields.type),
      chairs: str(ctx.fields.chairs),
    });
    // a locked room: password=<the room's password>
    if (str(ctx.fields.password) !== null) {
      room.is_locked = true;
      room.password = str(ctx.fields.password);
    }
    return { success: true, data: state.roomJson(room, ctx.base) };
  }, { auth: false });

  // Server-side counters of a user that no app endpoint answers (account status, active minutes).
  route('GET', 'test/users/:id', (ctx) => {
    const user = state.userById(ctx.params.id);
    if (!user) throw new HttpError(404, 'User not found.');
    return { success: true, data: { status: user.status, active_minutes: user.active_minutes } };
  }, { auth: false });

  route('GET', 'test/fingerprint', () => ({ success: true, data: String(startedFrom) }), { auth: false });

  route('POST', 'test/stop', () => {
    setTimeout(() => process.kill(process.pid, 'SIGTERM'), 50);
    return { success: true };
  }, { auth: false });
};
