'use strict';
// In-memory state of the stand-in server: users and their tokens, follows, rooms with their
// chairs and chat, conversations and uploaded files. All REST answers and socket events are
// computed from this state; nothing survives a restart.

const crypto = require('crypto');

const FIRST_UID = 1000000;
const DEFAULT_CHAIRS = 10;

function nowIso() {
  return new Date().toISOString();
}

function randomToken() {
  return crypto.randomBytes(24).toString('hex');
}

function randomRoomUid() {
  return crypto.randomBytes(6).toString('hex');
}

class State {
  constructor(catalogue) {
    this.catalogue = catalogue;
    this.users = new Map(); // id -> user
    this.tokens = new Map(); // token -> user id
    this.rooms = new Map(); // room uid -> room
    this.conversations = new Map(); // conversation uid -> { uid, user_ids, messages }
    this.files = new Map(); // file name -> { contentType, data }
    this.nextUserId = 1;
    this.nextRoomId = 1;
    this.nextImageId = 1;
    this.nextFileId = 1;
    this.nextMessageId = 1;
    this.sosGames = new Map(); // game id -> rock-paper-scissors game
    this.luckyBags = new Map(); // bag id -> lucky bag
    this.nextGameId = 1;
    this.nextBagId = 1;
    this.posts = new Map(); // post id -> { id, user_id, content, visibility, tag_ids, image, likes: Set of user ids, created_at }
    this.comments = new Map(); // comment id -> { id, post_id, user_id, body, created_at }
    this.nextPostId = 1;
    this.nextCommentId = 1;
    this.groups = new Map(); // group (family) id -> { id, uid, name, overview, code, image, cover, admin_id, members: Map user id -> karizma at joining, earned, withdrawn, created_at }
    this.nextGroupId = 1;
    this.gifts = []; // gifts sent: { sender_id, receiver_id, decoration_id, quantity, value (coins), currency, room_uid, at (ms) }; see recordGift
    this.tweets = []; // room tweets: { id, user_id, room_uid, body, created_at }
    this.events = []; // room events (activity banners): { id, room_uid, image_path, subject_name, subject_type, starts_at, period_in_hours }
    this.nextTweetId = 1;
    this.nextEventId = 1;
    this.live = null; // socket side (lib/rooms.js attachRooms), for REST endpoints that push events
  }

  // ---- files ----

  // Stores an uploaded or generated file; answers its path relative to the server root.
  storeFile(data, contentType, ext, name) {
    const fileName = name || `${Date.now().toString(36)}-${this.nextFileId++}.${ext || 'bin'}`;
    this.files.set(fileName, { contentType: contentType || 'application/octet-stream', data });
    return `files/${fileName}`;
  }

  // Absolute URL of a path the server serves ("files/...", "static/..."); other values pass as they are.
  url(base, path) {
    if (path === null || path === undefined || path === '') return path === '' ? '' : null;
    if (/^(files|static)\//.test(path)) return `${base}/${path}`;
    return path;
  }

  // ---- users ----

  createUser(fields) {
    const id = this.nextUserId++;
    const user = {
      id,
      uid: String(FIRST_UID + id),
      name: fields.name || `Guest ${FIRST_UID + id}`,
      email: fields.email || null,
      password: fields.password || null,
      gender: fields.gender || null,
      dob: fields.dob || null,
      bio: fields.bio || null,
      country_id: fields.country_id ? Number(fields.country_id) : null,
      phone_number: fields.phone_number || null,
      accounts: { facebook: null, google: null, apple: null },
      external_image: fields.profile_image || null,
      images: [], // { id, path, is_main }
      wallet: { diamond: 0, gold: 0 },
      following: new Set(),
      visitors: [], // user ids, latest first
      karizma: 0,
      points: 0,
      level: 1,
      status: 'active',
      locale: fields.locale || 'ar',
      device_id: null,
      fcm_token: null,
      platform: null,
      ip: null,
      created_at: nowIso(),
      last_seen: Date.now(),
      active_minutes: 0,
      sockets: 0,
      current_room_uid: null,
    };
    if (fields.provider_name && user.accounts.hasOwnProperty(fields.provider_name)) {
      user.accounts[fields.provider_name] = fields.provider_id || null;
    }
    this.users.set(id, user);
    return user;
  }

  userById(id) {
    return this.users.get(Number(id)) || null;
  }

  userByUid(uid) {
    for (const u of this.users.values()) if (u.uid === String(uid)) return u;
    return null;
  }

  userByProvider(provider, providerId) {
    if (!provider || !providerId) return null;
    for (const u of this.users.values()) if (u.accounts[provider] === providerId) return u;
    return null;
  }

  userByPhone(phone) {
    if (!phone) return null;
    for (const u of this.users.values()) if (u.phone_number === phone) return u;
    return null;
  }

  issueToken(user) {
    const token = randomToken();
    this.tokens.set(token, user.id);
    return token;
  }

  // "Bearer <token>" -> user, or null
  userByAuthHeader(header) {
    if (!header) return null;
    const m = /^Bearer\s+(\S+)$/i.exec(String(header).trim());
    if (!m) return null;
    const id = this.tokens.get(m[1]);
    return id === undefined ? null : this.userById(id);
  }

  touch(user) {
    user.last_seen = Date.now();
  }

  isOnline(user) {
    return user.sockets > 0 || Date.now() - user.last_seen < 2 * 60 * 1000;
  }

  isFollowing(a, b) {
    return !!a && !!b && a.following.has(b.id);
  }

  followersOf(user) {
    const list = [];
    for (const u of this.users.values()) if (u.following.has(user.id)) list.push(u);
    return list;
  }

  mainImagePath(user) {
    const main = user.images.find((i) => i.is_main);
    return main ? main.path : user.external_image;
  }

  addProfileImage(user, path) {
    for (const i of user.images) i.is_main = false;
    user.images.push({ id: this.nextImageId++, path, is_main: true });
  }

  country(id) {
    if (id === null || id === undefined) return null;
    return this.catalogue.countries.find((c) => c.id === Number(id)) || null;
  }

  // JSON of a user in the shape of the app's User class. viewer adds is_following / is_friend.
  userJson(user, base, viewer) {
    if (!user) return null;
    const country = this.country(user.country_id);
    const followers = this.followersOf(user).length;
    const levelIcon = this.url(base, this.catalogue.level_icon);
    const json = {
      id: user.id,
      uid: user.uid,
      name: user.name,
      email: user.email,
      gender: user.gender,
      dob: user.dob,
      bio: user.bio,
      phone_number: user.phone_number,
      country: country
        ? { id: country.id, name: country.name, flag: this.url(base, country.flag), calling_code: country.calling_code, featured: country.featured }
        : null,
      current_profile_image_url: this.url(base, this.mainImagePath(user)),
      profile_images: user.images.map((i) => ({ id: i.id, image_path: this.url(base, i.path), is_main_image: i.is_main })),
      wallet: { diamond: user.wallet.diamond, gold: user.wallet.gold },
      accounts: { facebook: user.accounts.facebook, google: user.accounts.google, apple: user.accounts.apple },
      is_locked: false,
      is_online: this.isOnline(user),
      visits: user.visitors.length,
      followers_count: followers,
      current_room_uid: user.current_room_uid,
      karizma: user.karizma,
      points: user.points,
      points_count: String(user.points),
      score: user.points,
      contribution: 0,
      current_level: String(user.level),
      level: { order: user.level, icon: levelIcon, decoration: this.wornDecoration(user, 'frame', base) },
      effect: this.wornDecoration(user, 'effect', base),
      chat_box: this.wornDecoration(user, 'chat_box', base),
      agency_membership: user.agency_membership || 'none',
      karizma_level: { order: 1, icon: levelIcon },
      locale: user.locale,
      medals: [],
      badges: [],
      created_at: user.created_at,
      group: this.groupJson(this.groupOf(user), base),
    };
    if (viewer && viewer.id !== user.id) {
      json.is_following = this.isFollowing(viewer, user);
      json.is_friend = json.is_following && this.isFollowing(user, viewer);
    }
    return json;
  }

  // The decoration of a type that the user wears (user.decorations, filled by the store), or null.
  wornDecoration(user, type, base) {
    for (const o of user.decorations || []) {
      const d = this.catalogue.decorations.find((x) => x.id === Number(o.id));
      if (o.is_main && d && d.type === type) {
        return Object.assign({}, d, { image_path: this.url(base, d.image_path), gif_path: this.url(base, d.gif_path), is_main: true, valid_days: o.valid_days });
      }
    }
    return null;
  }

  // ---- rooms ----

  createRoom(owner, fields) {
    const id = this.nextRoomId++;
    const count = Number(fields.chairs) || DEFAULT_CHAIRS;
    const room = {
      id,
      uid: randomRoomUid(),
      display_uid: owner.uid,
      name: fields.name || `${owner.name}'s room`,
      description: fields.description || '',
      welcome_message: fields.welcome_message || '',
      owner_id: owner.id,
      subject_id: fields.subject_id ? Number(fields.subject_id) : null,
      type: fields.type || 'type1_10',
      chairs: Array.from({ length: count }, (_, i) => ({ order: i + 1, closed: false, muted: false, user_id: null, karizma: 0 })),
      participants: new Set(),
      supervisors: new Set(),
      blacklist: new Set(),
      is_locked: false,
      password: null,
      messaging_active: true,
      karizma_open: false,
      disco: 0,
      theme_id: fields.theme_id ? Number(fields.theme_id) : 1,
      image: null,
      game_price: 0,
      cup: 0,
      country_id: owner.country_id,
      chat: [],
      created_at: nowIso(),
    };
    this.rooms.set(room.uid, room);
    return room;
  }

  roomByUid(uid) {
    return this.rooms.get(String(uid)) || null;
  }

  roomOfOwner(user) {
    for (const r of this.rooms.values()) if (r.owner_id === user.id) return r;
    return null;
  }

  isRoomAdmin(room, userId) {
    return room.owner_id === userId || room.supervisors.has(userId);
  }

  theme(id) {
    return this.catalogue.themes.find((t) => t.id === Number(id)) || null;
  }

  // The room's background: the room background its owner wears, else its theme's image.
  backgroundPath(room, theme, base) {
    const worn = this.wornDecoration(this.userById(room.owner_id), 'room_background', base);
    return worn ? worn.image_path : theme ? this.url(base, theme.image_path) : '';
  }

  // JSON of a room in the shape of the app's Room class.
  roomJson(room, base, viewer) {
    const owner = this.userById(room.owner_id);
    const subject = this.catalogue.subjects.find((s) => s.id === room.subject_id) || null;
    const theme = this.theme(room.theme_id);
    const country = this.country(room.country_id);
    return {
      id: room.id,
      uid: room.uid,
      display_uid: room.display_uid,
      name: room.name,
      short_overview: room.description,
      welcome_message: room.welcome_message,
      cup: String(room.cup),
      is_active: '1',
      creator_id: String(room.owner_id),
      created_at: room.created_at,
      owner: this.userJson(owner, base, viewer),
      disco: room.disco,
      participants_count: room.participants.size,
      chairs: room.chairs.length,
      is_locked: room.is_locked,
      is_karizma_open: room.karizma_open,
      promotional_image_path: this.url(base, room.image || this.catalogue.default_room_image),
      subject: subject ? { id: subject.id, name: subject.name } : null,
      theme: theme ? { id: theme.id, name: theme.name, type: theme.type, image_path: this.backgroundPath(room, theme, base) } : null,
      chair_theme_path: null,
      messaging_active: room.messaging_active,
      type: room.type,
      game_price: room.game_price,
      country: country ? { id: country.id, name: country.name, flag: this.url(base, country.flag) } : null,
    };
  }

  // The payload of "one-to-room:room-info-updated", as RoomService's info listener reads it.
  roomInfoPayload(room, base) {
    const theme = this.theme(room.theme_id);
    const supervisors = [{ id: room.owner_id, is_admin: 1 }];
    for (const id of room.supervisors) supervisors.push({ id, is_admin: 0 });
    return {
      id: room.id,
      uid: room.uid,
      name: room.name,
      cup: String(room.cup),
      promotional_image: this.url(base, room.image || this.catalogue.default_room_image),
      karizma_calculator_open: room.karizma_open,
      is_locked: room.is_locked,
      theme_path: this.backgroundPath(room, theme, base),
      theme_id: room.theme_id,
      chair_theme_path: '',
      disco: room.disco,
      messaging_active: room.messaging_active,
      type: room.type,
      game_price: room.game_price,
      supervisors,
    };
  }

  // The payload of "one-to-room:chairs-refreshed": the chairs in order.
  chairsPayload(room) {
    return room.chairs.map((c) => ({
      order: c.order,
      closed: c.closed,
      muted: c.muted,
      user_id: c.user_id === null ? null : String(c.user_id),
      karizma: c.karizma,
    }));
  }

  chairOf(room, userId) {
    return room.chairs.find((c) => c.user_id === userId) || null;
  }

  // Takes the user off every chair; answers whether anything changed.
  vacateChairs(room, userId) {
    let changed = false;
    for (const c of room.chairs) {
      if (c.user_id === userId) {
        c.user_id = null;
        c.muted = false;
        changed = true;
      }
    }
    return changed;
  }

  // ---- groups (families) ----

  groupOf(user) {
    for (const g of this.groups.values()) if (g.members.has(user.id)) return g;
    return null;
  }

  // Revenue: what the members earned (karizma) since they joined, plus what those who left had
  // earned, less what the admin withdrew.
  groupRevenue(group) {
    let earned = group.earned;
    for (const [id, since] of group.members) earned += Math.max(0, (this.userById(id) || { karizma: since }).karizma - since);
    return earned - group.withdrawn;
  }

  // JSON of a group in the shape of the app's GroupItem class; viewer adds is_administrator / is_member.
  groupJson(group, base, viewer) {
    if (!group) return null;
    const json = {
      id: group.id,
      uid: group.uid,
      name: group.name,
      overview: group.overview,
      code: group.code,
      image_path: this.url(base, group.image),
      cover_path: this.url(base, group.cover),
      created_at: group.created_at,
      members_count: group.members.size,
      level: { order: 1 + Math.floor(group.members.size / 10), icon: this.url(base, this.catalogue.level_icon) },
      total_revenue: this.groupRevenue(group),
    };
    if (viewer) {
      json.is_administrator = group.admin_id === viewer.id;
      json.is_member = group.members.has(viewer.id);
    }
    return json;
  }

  // ---- gifts ----

  // Records a gift that was paid for: the gifts wall and the contributor rankings read this log.
  recordGift(sender, receiver, decoration, quantity, roomUid) {
    const count = Number(quantity) || 1;
    const gift = {
      sender_id: sender.id,
      receiver_id: receiver.id,
      decoration_id: decoration.id,
      quantity: count,
      value: (decoration.currency_count || 0) * count,
      currency: decoration.currency_type || 'diamond',
      room_uid: roomUid || null,
      at: Date.now(),
    };
    this.gifts.push(gift);
    receiver.karizma += gift.value; // a family's revenue grows with its members' karizma
    return gift;
  }

  // ---- conversations ----

  conversationBetween(a, b) {
    for (const c of this.conversations.values()) {
      if (c.user_ids.includes(a.id) && c.user_ids.includes(b.id)) return c;
    }
    const c = { uid: crypto.randomBytes(8).toString('hex'), user_ids: [a.id, b.id], messages: [], created_at: nowIso() };
    this.conversations.set(c.uid, c);
    return c;
  }

  messageUid() {
    return `${Date.now().toString(36)}${(this.nextMessageId++).toString(36)}`;
  }
}

module.exports = { State, nowIso };
