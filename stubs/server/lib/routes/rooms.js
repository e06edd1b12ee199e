'use strict';
// Room endpoints of the join path: the room's info, the password check before joining, the join
// answer (room, chairs, participants, the joiner's assets), the room's banner slider, the
// messaging switch, and a user's entering effects and owned decorations.
//
// Owned decorations are read from user.decorations when the store has filled it: a list of
// { id (catalogue decoration id), quantity, is_main, valid_days }; a user without it owns none.

const { HttpError } = require('../http-util');
const { str, requireField, pageOf, adminRoomOf } = require('../rest-util');

module.exports = function roomRoutes(route, state) {
  const roomOr404 = (uid) => {
    const room = state.roomByUid(uid);
    if (!room) throw new HttpError(404, 'This room does not exist.');
    return room;
  };

  const decorationJson = (ctx, owned) => {
    const d = state.catalogue.decorations.find((x) => x.id === Number(owned.id));
    if (!d) return null;
    return Object.assign({}, d, {
      image_path: state.url(ctx.base, d.image_path),
      gif_path: state.url(ctx.base, d.gif_path),
      quantity: owned.quantity === undefined ? 1 : owned.quantity,
      is_main: !!owned.is_main,
      // the days left until the owned item's end date, as the app counts them from today
      valid_days: owned.valid_days ? String(Math.max(0, Math.ceil((Date.parse(owned.valid_days) - Date.now()) / 86400000))) : null,
    });
  };

  const ownedOf = (ctx, user, type) =>
    (user.decorations || []).map((o) => decorationJson(ctx, o)).filter((d) => d && (!type || d.type === type));

  route('GET', 'rooms/slider', (ctx) => ({
    success: true,
    data: state.catalogue.banners.map((b) => Object.assign({}, b, { image_path: state.url(ctx.base, b.image_path) })),
  }));

  route('GET', 'rooms/:uid', (ctx) => ({ success: true, data: state.roomJson(roomOr404(ctx.params.uid), ctx.base, ctx.user) }));

  // Refuses a blacklisted user and, for a locked room, a password other than the room's; the
  // owner and the room's admins enter a locked room without one.
  route('POST', 'rooms/:uid/can-join', (ctx) => {
    const room = roomOr404(ctx.params.uid);
    if (room.blacklist.has(ctx.user.id)) throw new HttpError(403, 'You are blocked from this room.');
    if (room.is_locked && !state.isRoomAdmin(room, ctx.user.id) && str(ctx.fields.password) !== room.password) {
      throw new HttpError(422, 'The room password is wrong.');
    }
    return { success: true, meta: { status_code: '200', message: 'You can join this room.' } };
  });

  route('POST', 'rooms/:uid/join', (ctx) => {
    const room = roomOr404(ctx.params.uid);
    if (room.blacklist.has(ctx.user.id)) throw new HttpError(403, 'You are blocked from this room.');
    const main = (type) => ownedOf(ctx, ctx.user, type).find((d) => d.is_main) || null;
    return {
      success: true,
      room_info: state.roomJson(room, ctx.base, ctx.user),
      chairs: state.chairsPayload(room),
      participants: [...room.participants].map((id) => state.userJson(state.userById(id), ctx.base, ctx.user)).filter(Boolean),
      assets: { effect: main('effect'), entering_effect: main('entering_effect'), chat_box: main('chat_box') },
    };
  });

  // messaging_active 1/0; admins only. Everyone in the room then gets the room's info.
  route('POST', 'rooms/:uid/messaging', (ctx) => {
    const room = adminRoomOf(state, ctx);
    room.messaging_active = str(ctx.fields.messaging_active) === '1';
    if (state.live) state.live.pushRoomInfo(room, ctx.base);
    return { success: true, meta: { status_code: '200', message: room.messaging_active ? 'Messaging is on.' : 'Messaging is off.' } };
  });

  // is_open 1/0 turns the room's charisma counter on or off; admins only. Everyone in the room
  // then gets the room's info.
  route('POST', 'rooms/:uid/karizma', (ctx) => {
    const room = adminRoomOf(state, ctx);
    room.karizma_open = str(ctx.fields.is_open) === '1';
    if (state.live) state.live.pushRoomInfo(room, ctx.base);
    return { success: true, meta: { status_code: '200', message: room.karizma_open ? 'Charisma is counted.' : 'Charisma is stopped.' } };
  });

  // The owner makes a user a supervisor (a room admin); the app then asks the room server to
  // send the room's info again.
  route('POST', 'rooms/:uid/supervisors/:user_id', (ctx) => {
    const room = roomOr404(ctx.params.uid);
    if (room.owner_id !== ctx.user.id) throw new HttpError(403, 'Only the room owner can do this.');
    const user = state.userById(Number(ctx.params.user_id));
    if (!user || user.id === room.owner_id) throw new HttpError(422, 'This user cannot be a supervisor.');
    room.supervisors.add(user.id);
    return { success: true, meta: { status_code: '200', message: `${user.name} is a supervisor now.` } };
  });

  // An admin blocks a user from the room; the app then puts the user out over the socket, and
  // can-join and join refuse the user from now on.
  route('POST', 'rooms/:uid/blacklist/:user_id', (ctx) => {
    const room = adminRoomOf(state, ctx);
    const user = state.userById(Number(ctx.params.user_id));
    if (!user || user.id === room.owner_id || user.id === ctx.user.id) throw new HttpError(422, 'This user cannot be blocked.');
    room.blacklist.add(user.id);
    room.supervisors.delete(user.id);
    return { success: true, meta: { status_code: '200', message: `${user.name} is blocked from this room.` } };
  });

  // The room's type (its chairs layout, or a game): admins; everyone in the room gets the info.
  const ROOM_TYPES = ['party', 'conversation', 'romantic', 'default1', 'default3', 'default4', 'default5', 'default6',
    'default7', 'default10', 'default11', 'default12', 'default13', 'default14', 'default15', 'default16', 'default17',
    'default18', 'default19', 'default20', 'ludo', 'bumperblaster', 'uno', 'dominoes', 'type1_5', 'type1_10', 'type1_12', 'type1_2'];
  route('POST', 'rooms/:uid/type', (ctx) => {
    const room = adminRoomOf(state, ctx);
    const type = str(ctx.fields.type);
    if (!ROOM_TYPES.includes(type)) throw new HttpError(422, 'Unknown room type.');
    room.type = type;
    if (state.live) state.live.pushRoomInfo(room, ctx.base);
    return { success: true, meta: { status_code: '200', message: 'The room type is changed.' } };
  });

  // The diamonds a player stakes in the room's game: the owner alone sets it.
  route('POST', 'rooms/:uid/game-price', (ctx) => {
    const room = roomOr404(ctx.params.uid);
    if (room.owner_id !== ctx.user.id) throw new HttpError(403, 'Only the room owner can set the game price.');
    const price = Number(requireField(ctx.fields, 'price'));
    if (!Number.isInteger(price) || price < 0) throw new HttpError(422, 'The price must be a whole number of diamonds.');
    room.game_price = price;
    if (state.live) state.live.pushRoomInfo(room, ctx.base);
    return { success: true, meta: { status_code: '200', message: 'The game price is set.' } };
  });

  // Room backgrounds to pick from: the catalogue's themes.
  route('GET', 'backgrounds', (ctx) => {
    const data = state.catalogue.themes.map((t) => ({ id: t.id, image_path: state.url(ctx.base, t.image_path), temp_image_path: state.url(ctx.base, t.image_path), theme: t }));
    return { success: true, data, meta: { current_page: 1, last_page: 1, total: data.length } };
  });

  // PK battle. type pk_1..pk_4 puts that many chairs in each team after the admin's chair 1
  // (blue first, then red); period is in minutes. Gifts to team chairs while it runs add to the
  // team's score and to its senders' trending (lib/rooms.js). Every change is pushed to the room
  // as pk-updated; times are "yyyy-MM-dd HH:mm:ss" at GMT+4, as the app reads them.
  const pkTime = (ms) => new Date(ms + 4 * 3600 * 1000).toISOString().slice(0, 19).replace('T', ' ');
  const pushPk = (room) => { if (state.live) state.live.pushToRoom(room, 'one-to-room:pk-updated', room.pk); };

  route('POST', 'rooms/:uid/pk', (ctx) => {
    const room = adminRoomOf(state, ctx);
    const size = Number((str(ctx.fields.type) || '').replace('pk_', ''));
    const minutes = Number(str(ctx.fields.period));
    if (![1, 2, 3, 4].includes(size) || 2 * size + 1 > room.chairs.length) throw new HttpError(422, 'Choose a PK type this room has chairs for.');
    if (!(minutes > 0)) throw new HttpError(422, 'Choose how long the PK lasts.');
    if (room.pk && room.pk.started && !room.pk.ended) throw new HttpError(422, 'A PK is running in this room.');
    const chairs = (from) => Array.from({ length: size }, (_, i) => from + i);
    room.pk = {
      id: String(state.nextPkId = (state.nextPkId || 0) + 1),
      room: room.uid,
      type: `pk_${size}`,
      starts_at: null,
      ends_at: null,
      time_in_seconds: minutes * 60,
      started: false,
      ended: false,
      admin_chair_number: 1,
      winning_team: null,
      teams: { blue: { chairs: chairs(2), score: 0 }, red: { chairs: chairs(2 + size), score: 0 } },
      trending: { red: {}, blue: {} },
    };
    pushPk(room);
    return room.pk;
  });

  route('POST', 'rooms/:uid/pk/start', (ctx) => {
    const room = adminRoomOf(state, ctx);
    const pk = room.pk;
    if (!pk || pk.started) throw new HttpError(422, 'There is no PK to start.');
    const now = Date.now();
    Object.assign(pk, { started: true, starts_at: pkTime(now), ends_at: pkTime(now + pk.time_in_seconds * 1000) });
    setTimeout(() => {
      if (room.pk !== pk) return;
      pk.ended = true;
      const { red, blue } = pk.teams;
      pk.winning_team = red.score > blue.score ? 'red' : blue.score > red.score ? 'blue' : null;
      pushPk(room);
    }, pk.time_in_seconds * 1000).unref();
    pushPk(room);
    return pk;
  });

  // Claims a share of a lucky bag (its id is the game_id): the app picks the amount, at most
  // what is left, one share per user while shares last. The room hears "used" with what is left.
  route('POST', 'games/:game_id/lucky-bag', (ctx) => {
    const bag = state.luckyBags.get(Number(ctx.params.game_id));
    if (!bag) throw new HttpError(404, 'This lucky bag does not exist.');
    if (Number(str(ctx.fields.user_id)) !== ctx.user.id) throw new HttpError(403, 'You can only claim for yourself.');
    if (Date.parse(bag.expiresAt) < Date.now() || bag.claimed.size >= bag.quantity) throw new HttpError(422, 'This lucky bag is over.');
    if (bag.claimed.has(ctx.user.id)) throw new HttpError(422, 'You have your share already.');
    const amount = Number(requireField(ctx.fields, 'amount'));
    if (!Number.isInteger(amount) || amount < 0 || amount > bag.left) throw new HttpError(422, 'This amount is not in the bag.');
    bag.claimed.set(ctx.user.id, amount);
    bag.left -= amount;
    ctx.user.wallet.diamond += amount;
    const room = state.roomByUid(bag.room);
    if (room && state.live) {
      state.live.pushToRoom(room, 'one-to-room:game-lucky-bags-used',
        Object.assign(state.live.luckyBagPayload(bag), { amount: bag.left, quantity: bag.quantity - bag.claimed.size }));
    }
    return { success: true, data: { amount, left: bag.left } };
  });

  // Who gave the most: with chair, to that chair's charisma since its last reset; without, the
  // room's gifts of the last day.
  route('GET', 'rooms/:uid/contributors', (ctx) => {
    const room = roomOr404(ctx.params.uid);
    const chair = str(ctx.query.chair) ? room.chairs[Number(str(ctx.query.chair)) - 1] : null;
    if (str(ctx.query.chair) && !chair) throw new HttpError(422, 'This room has no such chair.');
    const totals = new Map();
    if (chair) for (const [id, value] of Object.entries(chair.contributors || {})) totals.set(Number(id), value);
    else for (const g of state.gifts) if (g.room_uid === room.uid && g.at >= Date.now() - 24 * 3600 * 1000) totals.set(g.sender_id, (totals.get(g.sender_id) || 0) + g.value);
    const data = [...totals.entries()].sort((a, b) => b[1] - a[1])
      .map(([id, score]) => Object.assign(state.userJson(state.userById(id), ctx.base, ctx.user), { score }));
    return { success: true, data };
  });

  // The room's rocket box: the value of the gifts given in the room in the last day fills the
  // catalogue's five stages in turn; a stage's trending ranks the room's senders.
  route('GET', 'rooms/:uid/box', (ctx) => {
    const room = roomOr404(ctx.params.uid);
    const gifts = state.gifts.filter((g) => g.room_uid === room.uid && g.at >= Date.now() - 24 * 3600 * 1000);
    const points = gifts.reduce((sum, g) => sum + g.value, 0);
    const bySender = new Map();
    for (const g of gifts) bySender.set(g.sender_id, (bySender.get(g.sender_id) || 0) + g.value);
    const ranked = [...bySender.entries()].sort((a, b) => b[1] - a[1]).map(([id, value], i) => {
      const user = state.userById(id);
      return { id, uid: user.uid, name: user.name, current_profile_image_url: state.url(ctx.base, state.mainImagePath(user)), rank: String(i + 1), points: String(value) };
    });
    const stages = state.catalogue.box_stages.map((s) => Object.assign({}, s, {
      gifts: s.gifts.map((g) => Object.assign({}, g, { image: state.url(ctx.base, g.image) })),
      trending: points >= s.min_points ? ranked : [],
    }));
    const current = stages.find((s) => points < s.max_points) || stages[stages.length - 1];
    const glory = {};
    ranked.slice(0, 3).forEach((r, i) => { glory[String(i + 1)] = r.id; });
    return { success: true, current_points: points, current_stage_id: current.id, stages, wall_of_glory: glory };
  });

  // The user's worn entering effect (at most one).
  route('GET', 'users/:id/effects', (ctx) => {
    const user = state.userById(ctx.params.id);
    if (!user) throw new HttpError(404, 'No such user.');
    const worn = ownedOf(ctx, user, 'entering_effect').filter((d) => d.is_main);
    return { success: true, data: worn, meta: { current_page: 1, last_page: 1, total: worn.length } };
  });

  // Owned decorations of a type, 15 a page.
  route('GET', 'users/:id/decorations', (ctx) => {
    const user = state.userById(ctx.params.id);
    if (!user) throw new HttpError(404, 'No such user.');
    // collection "received": the gifts others gave the user (user.received, filled by the store)
    const all = str(ctx.query.collection) === 'received'
      ? (user.received || []).map((o) => decorationJson(ctx, o)).filter((d) => d && (!str(ctx.query.type) || d.type === str(ctx.query.type)))
      : ownedOf(ctx, user, str(ctx.query.type));
    const { current, last, items } = pageOf(ctx, all, 15);
    return { success: true, data: items, meta: { current_page: current, last_page: last, total: all.length } };
  });
};
