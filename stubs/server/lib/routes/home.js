'use strict';
// Home screen endpoints (HomeFragment's tabs, search, games, top contributors, my room):
// banners, top trending, trending stats, the gifts wall, rooms by collection / game type /
// subject / country, fixed rooms, subjects, countries, tweets, activity banners, games,
// search, trending persons, a user's room and room creation. All computed from state.
//
// Fixed rooms are the rooms with room.fixed set (pinned by the operator: test/rooms/:uid/fixed).
// Gifts come from state.gifts (state.recordGift), tweets from state.tweets and events (activity
// banners) from state.events (test/events until events are created by a web page).

const { HttpError } = require('../http-util');
const { str, pageOf } = require('../rest-util');

const PER_PAGE = 10;
const DAY = 24 * 60 * 60 * 1000;
const PERIODS = { daily: DAY, weekly: 7 * DAY, monthly: 30 * DAY };
const GAME_TYPES = ['ludo', 'bumperblaster', 'uno', 'dominoes'];

module.exports = function homeRoutes(route, state) {
  const page = (ctx, list, mapItem) => {
    const { current, last, items: slice } = pageOf(ctx, list, PER_PAGE);
    const items = slice.map(mapItem);
    return {
      success: true,
      data: items,
      meta: { current_page: current, last_page: last, per_page: PER_PAGE, total: list.length, from: (current - 1) * PER_PAGE + 1, to: (current - 1) * PER_PAGE + items.length, path: '', links: [], message: null },
      links: { first: null, last: null, prev: null, next: null },
    };
  };
  const roomsPage = (ctx, rooms) => page(ctx, rooms, (r) => state.roomJson(r, ctx.base, ctx.user));

  const allRooms = () => Array.from(state.rooms.values());
  const newestFirst = (a, b) => b.id - a.id;
  // value of the gifts received in a room in the last day
  const roomGiftValue = (room, since) =>
    state.gifts.filter((g) => g.room_uid === room.uid && g.at >= since).reduce((sum, g) => sum + g.value, 0);
  // trending: most listeners, then most gifts today, then newest
  const trending = (rooms) => {
    const since = Date.now() - DAY;
    return rooms.slice().sort((a, b) => (b.participants.size - a.participants.size)
      || (roomGiftValue(b, since) - roomGiftValue(a, since)) || newestFirst(a, b));
  };

  // users ranked by the value of the gifts they sent (by: 'sender_id') or received ('receiver_id')
  const ranking = (by, since, currency) => {
    const totals = new Map();
    for (const g of state.gifts) {
      if (g.at < since || (currency && g.currency !== currency)) continue;
      totals.set(g[by], (totals.get(g[by]) || 0) + g.value);
    }
    return Array.from(totals.entries())
      .map(([id, score]) => ({ user: state.userById(id), score }))
      .filter((e) => e.user)
      .sort((a, b) => b.score - a.score || a.user.id - b.user.id);
  };
  const personJson = (ctx, e) => ({
    id: e.user.id,
    uid: e.user.uid,
    name: e.user.name,
    current_profile_image_url: state.url(ctx.base, state.mainImagePath(e.user)),
    score: e.score,
  });

  const bannerJson = (ctx, b) => ({ name: b.name, image_path: state.url(ctx.base, b.image_path), action: b.action, action_path: b.action_path });

  route('GET', 'banners', (ctx) => ({ success: true, data: state.catalogue.banners.map((b) => bannerJson(ctx, b)) }));

  // The five "tops" of the All tab's carousel: this month's payer, today's sender and receiver,
  // today's room and the group with the most revenue.
  route('GET', 'trending/top', (ctx) => {
    const now = Date.now();
    const rooms = allRooms().map((r) => ({ r, v: roomGiftValue(r, now - DAY) })).filter((e) => e.v > 0)
      .sort((a, b) => b.v - a.v);
    const groups = Array.from((state.groups || new Map()).values())
      .map((g) => ({ g, score: state.groupRevenue(g) })).sort((a, b) => b.score - a.score);
    return {
      success: true,
      data: {
        payers: ranking('sender_id', now - PERIODS.monthly).slice(0, 1).map((e) => personJson(ctx, e)),
        senders: ranking('sender_id', now - DAY).slice(0, 1).map((e) => personJson(ctx, e)),
        receivers: ranking('receiver_id', now - DAY).slice(0, 1).map((e) => personJson(ctx, e)),
        rooms: rooms.slice(0, 1).map((e) => state.roomJson(e.r, ctx.base, ctx.user)),
        groups: groups.slice(0, 1).map(({ g, score }) => ({
          id: g.id, uid: g.uid, name: g.name, code: g.code, overview: g.overview, image_path: state.url(ctx.base, g.image), score,
        })),
      },
    };
  });

  // Today's top senders.
  route('GET', 'trending/stats', (ctx) => ({
    success: true,
    data: { senders: ranking('sender_id', Date.now() - DAY).slice(0, 10).map((e) => personJson(ctx, e)) },
  }));

  // The gifts wall: the latest gifts, newest first.
  route('GET', 'gifting', (ctx) => {
    const list = state.gifts.slice().reverse().filter((g) => state.userById(g.sender_id) && state.userById(g.receiver_id));
    return page(ctx, list, (g) => {
      const d = state.catalogue.decorations.find((x) => x.id === g.decoration_id) || {};
      return {
        decoration: Object.assign({}, d, { image_path: state.url(ctx.base, d.image_path), gif_path: state.url(ctx.base, d.gif_path) }),
        sender: state.userJson(state.userById(g.sender_id), ctx.base, ctx.user),
        receiver: state.userJson(state.userById(g.receiver_id), ctx.base, ctx.user),
        quantity: g.quantity,
        currency_count: String(g.value),
      };
    });
  });

  // collection: trending (all rooms), following (rooms of the users the caller follows),
  // latest (newest first); type filters by room type when given.
  route('GET', 'rooms', (ctx) => {
    const collection = str(ctx.query.collection) || 'trending';
    const type = str(ctx.query.type);
    let rooms = allRooms().filter((r) => !type || r.type === type);
    if (collection === 'following') rooms = rooms.filter((r) => ctx.user.following.has(r.owner_id));
    if (collection === 'latest') rooms.sort(newestFirst);
    else rooms = trending(rooms);
    return roomsPage(ctx, rooms);
  });

  // Game rooms of a type (any game type when none is given), the fullest first.
  route('GET', 'rooms/games', (ctx) => {
    const type = str(ctx.query.type);
    return roomsPage(ctx, trending(allRooms().filter((r) => (type ? r.type === type : GAME_TYPES.includes(r.type)))));
  });

  route('GET', 'rooms/by-subject', (ctx) => {
    const subject = Number(str(ctx.query.subject_id));
    const rooms = allRooms().filter((r) => r.subject_id === subject);
    return roomsPage(ctx, str(ctx.query.collection) === 'latest' ? rooms.sort(newestFirst) : trending(rooms));
  });

  route('GET', 'rooms/by-country', (ctx) => {
    const country = Number(str(ctx.query.country_id));
    return roomsPage(ctx, trending(allRooms().filter((r) => r.country_id === country)));
  });

  route('GET', 'rooms/fixed', (ctx) => roomsPage(ctx, trending(allRooms().filter((r) => r.fixed === true))));
  route('GET', 'rooms/fixed-discover', (ctx) => roomsPage(ctx, trending(allRooms().filter((r) => r.fixed === true))));

  // Creates the caller's room; one room per user.
  route('POST', 'rooms', (ctx) => {
    const name = str(ctx.fields.name);
    if (name === null || name.trim() === '') throw new HttpError(422, 'The name field is required.');
    if (state.roomOfOwner(ctx.user)) throw new HttpError(422, 'You already have a room.');
    const subjectId = Number(str(ctx.fields.subject_id));
    if (!state.catalogue.subjects.some((s) => s.id === subjectId)) throw new HttpError(422, 'The selected subject is invalid.');
    const room = state.createRoom(ctx.user, { name: name.trim(), description: str(ctx.fields.description) || '', subject_id: subjectId });
    return { success: true, data: state.roomJson(room, ctx.base, ctx.user) };
  });

  // A user's own room, as a list (empty when the user has none).
  route('GET', 'users/:id/room', (ctx) => {
    const user = state.userById(ctx.params.id);
    if (!user) throw new HttpError(404, 'This user does not exist.');
    const room = state.roomOfOwner(user);
    return { success: true, data: room ? [state.roomJson(room, ctx.base, ctx.user)] : [] };
  });

  // Subjects of a type ("room" / "rooms", "post" / "posts").
  route('GET', 'subjects', (ctx) => {
    const type = (str(ctx.query.type) || '').replace(/s$/, '');
    return {
      success: true,
      data: state.catalogue.subjects.filter((s) => !type || s.type === type).map((s) => ({ id: s.id, name: s.name })),
    };
  });

  route('GET', 'countries', (ctx) => ({
    success: true,
    data: state.catalogue.countries.map((c) => ({ id: c.id, name: c.name, flag: state.url(ctx.base, c.flag), calling_code: c.calling_code, featured: c.featured })),
  }));

  function tweetJson(ctx, t) {
    const room = state.roomByUid(t.room_uid);
    const user = state.userById(t.user_id);
    return {
      id: t.id,
      body: t.body,
      created_at: t.created_at,
      room: { id: room.id, uid: room.uid, display_uid: room.display_uid, promotional_image_path: state.url(ctx.base, room.image || state.catalogue.default_room_image) },
      user: { id: user.id, name: user.name, current_profile_image_url: state.url(ctx.base, state.mainImagePath(user)) || '' },
    };
  }

  // Room tweets, newest first, of rooms that still exist.
  route('GET', 'tweets', (ctx) => {
    const list = state.tweets.slice().reverse().filter((t) => state.roomByUid(t.room_uid) && state.userById(t.user_id));
    return page(ctx, list, (t) => tweetJson(ctx, t));
  });

  // A tweet of a room's admin, by the room's numeric id (LiveMessageDialog).
  route('POST', 'tweets', (ctx) => {
    const body = str(ctx.fields.body).trim();
    const room = [...state.rooms.values()].find((r) => String(r.id) === str(ctx.fields.room_id));
    if (!room) throw new HttpError(404, 'No such room.');
    if (!state.isRoomAdmin(room, ctx.user.id)) throw new HttpError(403, 'Only the room admins can do this.');
    if (!body) throw new HttpError(422, 'The tweet is empty.');
    const tweet = { id: state.nextTweetId++, user_id: ctx.user.id, room_uid: room.uid, body, created_at: new Date().toISOString() };
    state.tweets.push(tweet);
    return { success: true, data: tweetJson(ctx, tweet), meta: { status_code: '200', message: 'The tweet is sent.' } };
  });

  // Events whose period has not ended, soonest first.
  route('GET', 'activities/banners', (ctx) => {
    const now = Date.now();
    const list = state.events
      .filter((e) => state.roomByUid(e.room_uid) && Date.parse(e.starts_at) + Number(e.period_in_hours) * 60 * 60 * 1000 > now)
      .sort((a, b) => Date.parse(a.starts_at) - Date.parse(b.starts_at));
    return page(ctx, list, (e) => ({
      id: e.id,
      image_path: state.url(ctx.base, e.image_path),
      period_in_hours: String(e.period_in_hours),
      room: state.roomJson(state.roomByUid(e.room_uid), ctx.base, ctx.user),
      starts_at: e.starts_at,
      subject_name: e.subject_name,
      subject_type: e.subject_type,
    }));
  });

  // Games: the five tiles ("top"), the list below them ("bottom"), and all games page by page.
  const games = (position) => (state.catalogue.games || []).filter((g) => !position || g.position === position);
  route('GET', 'games/top', (ctx) => ({ success: true, data: games('top').map((g) => bannerJson(ctx, g)) }));
  route('GET', 'games/bottom', (ctx) => ({ success: true, data: games('bottom').map((g) => bannerJson(ctx, g)) }));
  route('GET', 'games', (ctx) => page(ctx, games(null), (g) => bannerJson(ctx, g)));

  // Users (by name or ID) or rooms (by name or ID) matching the query.
  route('GET', 'search', (ctx) => {
    const query = (str(ctx.query.query) || '').trim().toLowerCase();
    const type = str(ctx.query.type) || '';
    const matches = (...values) => query !== '' && values.some((v) => v && String(v).toLowerCase().includes(query));
    const data = { users: [], rooms: [], groups: [] };
    if (type === '' || type === 'user' || type === 'users') {
      data.users = Array.from(state.users.values()).filter((u) => u.id !== ctx.user.id && matches(u.name, u.uid))
        .map((u) => state.userJson(u, ctx.base, ctx.user));
    }
    if (type === '' || type === 'rooms' || type === 'room') {
      data.rooms = trending(allRooms().filter((r) => matches(r.name, r.display_uid))).map((r) => state.roomJson(r, ctx.base, ctx.user));
    }
    return { success: true, data };
  });

  // Top contributors: type sender / receiver, currency diamond / gold, period daily / weekly / monthly.
  route('GET', 'trending/persons', (ctx) => {
    const type = str(ctx.query.type) === 'receiver' ? 'receiver_id' : 'sender_id';
    const since = Date.now() - (PERIODS[str(ctx.query.period)] || DAY);
    const list = ranking(type, since, str(ctx.query.currency)).slice(0, 50);
    return {
      success: true,
      data: list.map((e) => Object.assign(state.userJson(e.user, ctx.base, ctx.user), { score: e.score })),
    };
  });

  // ---- test seeding (not used by the app) ----

  // Pins a room among the fixed rooms (fixed=0 unpins it).
  route('POST', 'test/rooms/:uid/fixed', (ctx) => {
    const room = state.roomByUid(ctx.params.uid);
    if (!room) throw new HttpError(404, 'This room does not exist.');
    room.fixed = str(ctx.fields.fixed) !== '0';
    return { success: true, data: state.roomJson(room, ctx.base) };
  }, { auth: false });

  // A paid gift from sender_id to receiver_id (decoration_id, quantity, room_uid).
  route('POST', 'test/gifts', (ctx) => {
    const sender = state.userById(str(ctx.fields.sender_id));
    const receiver = state.userById(str(ctx.fields.receiver_id));
    const decoration = state.catalogue.decorations.find((d) => d.id === Number(str(ctx.fields.decoration_id)));
    if (!sender || !receiver || !decoration) throw new HttpError(422, 'Unknown sender, receiver or decoration.');
    return { success: true, data: state.recordGift(sender, receiver, decoration, str(ctx.fields.quantity), str(ctx.fields.room_uid)) };
  }, { auth: false });

  // An event in a room: subject_name, starts_at (ISO, default now), period_in_hours (default 1).
  route('POST', 'test/events', (ctx) => {
    const room = state.roomByUid(str(ctx.fields.room_uid));
    if (!room) throw new HttpError(422, 'Unknown room.');
    const event = {
      id: state.nextEventId++,
      room_uid: room.uid,
      image_path: str(ctx.fields.image_path) || state.catalogue.banners[0].image_path,
      subject_name: str(ctx.fields.subject_name) || room.name,
      subject_type: str(ctx.fields.subject_type) || 'party',
      starts_at: str(ctx.fields.starts_at) || new Date().toISOString(),
      period_in_hours: Number(str(ctx.fields.period_in_hours)) || 1,
    };
    state.events.push(event);
    return { success: true, data: event };
  }, { auth: false });
};
