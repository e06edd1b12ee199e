'use strict';
// Socket.IO side of the stand-in server: the room server RoomService talks to.
//
// A client connects with the query user_id=<id> and sends "one-to-room:<request>" events; the
// server changes the room's state and broadcasts the past-form event to everyone in the room
// (join -> joined, message-send -> message-sent, fill-chair -> chairs-refreshed, ...), with the
// payloads RoomService's socket.on(...) handlers parse. Events are listed in HANDLERS below.
//
// Payload quirk: the app builds payloads with org.json's JSONObject.put(name, ArrayList), which
// Android writes as a string such as "[1, 2]"; lists (chair_number, to_user) are therefore read
// from arrays, numbers or strings alike (intList).

function intList(v) {
  if (v === null || v === undefined) return [];
  if (Array.isArray(v)) return v.map(Number).filter(Number.isFinite);
  if (typeof v === 'number') return [v];
  return (String(v).match(/-?\d+/g) || []).map(Number);
}

function intOf(v) {
  const l = intList(v);
  return l.length ? l[0] : null;
}

// A user as the room server sends it: the profile without its linked sign-in accounts, which
// only the profile endpoints carry (the app keeps room users in hash sets).
function roomUser(state, user, base) {
  const json = state.userJson(user, base);
  if (json) delete json.accounts;
  return json;
}

function roomUidOf(payload) {
  if (payload === null || payload === undefined) return null;
  if (typeof payload === 'string' || typeof payload === 'number') return String(payload);
  return payload.room !== undefined && payload.room !== null ? String(payload.room) : null;
}

const SOS_PRIZES = { '#1': 10, '#2': 100, '#3': 500, '#4': 1000 };

function sosBid(v) {
  const bid = v === undefined || v === null ? '' : String(v);
  // The app's start sheet names the scissors "secateurs".
  if (bid === 'secateurs') return 'scissors';
  return ['paper', 'stone', 'scissors'].includes(bid) ? bid : null;
}

function sosPayload(game) {
  return {
    id: game.id,
    player_1: String(game.player_1),
    player_2: game.player_2 === null ? '' : String(game.player_2),
    // player 1's pick stays hidden until the game is played
    player_1_bid: game.started ? game.player_1_bid : '',
    player_2_bid: game.player_2_bid || '',
    selected_prize: game.selected_prize,
    started: game.started,
    finish: game.finish,
    winner: game.winner,
  };
}

function luckyBagPayload(bag) {
  return {
    id: bag.id,
    userId: bag.userId,
    amount: bag.amount,
    quantity: bag.quantity,
    expiresAt: bag.expiresAt,
    room: bag.room,
    sender: bag.sender,
  };
}

function attachRooms(io, state, log) {
  const userSockets = new Map(); // user id -> Set of sockets

  const baseOf = (socket) => `http://${socket.handshake.headers.host || '127.0.0.1'}`;
  const socketsOf = (userId) => userSockets.get(userId) || new Set();

  const emitRoom = (room, event, payload) => io.to(room.uid).emit(event, payload);
  const refreshChairs = (room) => emitRoom(room, 'one-to-room:chairs-refreshed', state.chairsPayload(room));
  // A running PK follows the room's info, since the app redraws the room's chairs from the info.
  const refreshInfo = (room, base) => {
    emitRoom(room, 'one-to-room:room-info-updated', state.roomInfoPayload(room, base));
    if (room.pk && !room.pk.ended) emitRoom(room, 'one-to-room:pk-updated', room.pk);
  };

  // Takes the user out of the room: its sockets leave the channel, it leaves its chair, and the
  // others hear "left" with the user's id. A user put out by an admin (notifySelf) hears it too,
  // which makes its app leave the room.
  const removeFromRoom = (room, userId, notifySelf) => {
    for (const s of socketsOf(userId)) {
      if (s.data.room === room.uid) {
        if (notifySelf) s.emit('one-to-room:left', String(userId));
        s.leave(room.uid);
        s.data.room = null;
      }
    }
    const wasIn = room.participants.delete(userId);
    const user = state.userById(userId);
    if (user && user.current_room_uid === room.uid) user.current_room_uid = null;
    const chairsChanged = state.vacateChairs(room, userId);
    if (wasIn) emitRoom(room, 'one-to-room:left', String(userId));
    if (chairsChanged) refreshChairs(room);
  };

  // The room a request names, if the sender is in it.
  const roomFor = (socket, payload) => {
    const uid = roomUidOf(payload) || socket.data.room;
    const room = uid ? state.roomByUid(uid) : null;
    if (!room || socket.data.room !== room.uid) return null;
    return room;
  };

  // request event -> handler(ctx, payload); ctx = { socket, user, base }
  const HANDLERS = {
    'one-to-room:join': ({ socket, user, base }, payload) => {
      const room = state.roomByUid(roomUidOf(payload));
      if (!room) return 'no such room';
      if (room.blacklist.has(user.id)) {
        socket.emit('one-to-room:left', String(user.id));
        return 'blacklisted';
      }
      if (socket.data.room && socket.data.room !== room.uid) {
        const old = state.roomByUid(socket.data.room);
        if (old) removeFromRoom(old, user.id);
      }
      socket.join(room.uid);
      socket.data.room = room.uid;
      room.participants.add(user.id);
      user.current_room_uid = room.uid;
      socket.emit('one-to-room:room-info-updated', state.roomInfoPayload(room, base));
      socket.emit(
        'one-to-room:participants-refreshed',
        [...room.participants].map((id) => roomUser(state, state.userById(id), base)).filter(Boolean)
      );
      socket.emit('one-to-room:chairs-refreshed', state.chairsPayload(room));
      if (room.pk && !room.pk.ended) socket.emit('one-to-room:pk-updated', room.pk);
      emitRoom(room, 'one-to-room:joined', roomUser(state, user, base));
    },

    // {room} leaves; {room, user_id} by an admin puts that user out of the room.
    'one-to-room:leave': ({ socket, user }, payload) => {
      const uid = roomUidOf(payload) || socket.data.room;
      const room = uid ? state.roomByUid(uid) : null;
      if (!room) return 'no such room';
      const target = intOf(payload && payload.user_id);
      if (target !== null && target !== user.id) {
        if (!state.isRoomAdmin(room, user.id) || target === room.owner_id) return 'not allowed';
        removeFromRoom(room, target, true);
        return;
      }
      removeFromRoom(room, user.id);
    },

    'one-to-room:fill-chair': ({ socket, user }, payload) => {
      const room = roomFor(socket, payload);
      if (!room) return 'not in room';
      const chair = room.chairs[intOf(payload.chair_number) - 1];
      if (!chair || chair.closed || (chair.user_id !== null && chair.user_id !== user.id)) {
        socket.emit('one-to-room:chairs-refreshed', state.chairsPayload(room));
        return 'chair not free';
      }
      state.vacateChairs(room, user.id);
      chair.user_id = user.id;
      chair.muted = false;
      refreshChairs(room);
    },

    // {room} leaves one's own chair; {room, user_id} by an admin takes that user off.
    'one-to-room:leave-chair': ({ socket, user }, payload) => {
      const room = roomFor(socket, payload);
      if (!room) return 'not in room';
      let target = intOf(payload.user_id);
      if (target === null) target = user.id;
      if (target !== user.id && !state.isRoomAdmin(room, user.id)) return 'not allowed';
      if (state.vacateChairs(room, target)) refreshChairs(room);
    },

    // chair_number: one order or a list; each chair toggles between open and closed.
    'one-to-room:toggle-close-chair': ({ socket, user }, payload) => {
      const room = roomFor(socket, payload);
      if (!room) return 'not in room';
      if (!state.isRoomAdmin(room, user.id)) return 'not allowed';
      for (const order of intList(payload.chair_number)) {
        const chair = room.chairs[order - 1];
        if (!chair) continue;
        chair.closed = !chair.closed;
        if (chair.closed) {
          chair.user_id = null;
          chair.muted = false;
        }
      }
      refreshChairs(room);
    },

    'one-to-room:toggle-mute-chair': ({ socket, user }, payload) => {
      const room = roomFor(socket, payload);
      if (!room) return 'not in room';
      const chair = room.chairs[intOf(payload.chair_number) - 1];
      if (!chair) return 'no such chair';
      if (chair.user_id !== user.id && !state.isRoomAdmin(room, user.id)) return 'not allowed';
      chair.muted = !chair.muted;
      refreshChairs(room);
    },

    // Chat lines, lucky numbers, emojis, chair emotions and gift notices.
    'one-to-room:message-send': ({ socket, user, base }, payload) => {
      const room = roomFor(socket, payload);
      if (!room) return 'not in room';
      const isGift = payload.is_gift === true || payload.is_gift === 'true';
      const meta = payload.meta && typeof payload.meta === 'object' ? payload.meta : null;
      const isEmotion = !!(meta && meta.emotion);
      if (!room.messaging_active && !isGift && !isEmotion && !state.isRoomAdmin(room, user.id)) {
        return 'messaging is off';
      }
      const receivers = intList(payload.to_user);
      const decorationId = intOf(payload.decoration_id);
      const decoration = decorationId !== null ? state.catalogue.decorations.find((d) => d.id === decorationId) : null;
      const giftCount = intOf(payload.gift_count) || 0;
      const message = {
        uid: state.messageUid(),
        room: room.uid,
        sender: user.id,
        senderUser: roomUser(state, user, base),
        is_gift: isGift,
        receiver: isGift ? receivers : null,
        to_user: isGift ? receivers : null,
        text: payload.text === undefined || payload.text === null ? '' : String(payload.text),
        gift_count: giftCount,
        decoration: decoration
          ? Object.assign({}, decoration, { image_path: state.url(base, decoration.image_path), gif_path: state.url(base, decoration.gif_path) })
          : null,
        meta,
        created_at: new Date().toISOString(),
      };
      if (!isEmotion) {
        room.chat.push(message);
        if (room.chat.length > 100) room.chat.shift();
      }
      emitRoom(room, 'one-to-room:message-sent', message);
      // With the karizma counter open, a gift adds its value to the receivers' chairs.
      if (isGift && decoration && room.karizma_open) {
        const value = (decoration.currency_count || 0) * (giftCount || 1);
        let changed = false;
        for (const c of room.chairs) {
          if (c.user_id !== null && receivers.includes(c.user_id)) {
            c.karizma += value;
            c.contributors = c.contributors || {};
            c.contributors[user.id] = (c.contributors[user.id] || 0) + value;
            changed = true;
          }
        }
        if (changed) refreshChairs(room);
      }
      // In a running PK, a gift to a team's chair adds its value to the team and to the sender.
      const pk = room.pk;
      if (isGift && decoration && pk && pk.started && !pk.ended) {
        const value = (decoration.currency_count || 0) * (giftCount || 1);
        for (const team of ['red', 'blue']) {
          const hits = pk.teams[team].chairs.filter((order) => receivers.includes(room.chairs[order - 1].user_id)).length;
          if (hits === 0) continue;
          pk.teams[team].score += value * hits;
          pk.trending[team][user.id] = (pk.trending[team][user.id] || 0) + value * hits;
        }
        emitRoom(room, 'one-to-room:pk-updated', pk);
      }
    },

    'one-to-room:message-clear': ({ socket, user }, payload) => {
      const room = roomFor(socket, payload);
      if (!room) return 'not in room';
      if (!state.isRoomAdmin(room, user.id)) return 'not allowed';
      room.chat = [];
      emitRoom(room, 'one-to-room:message-cleared', { room: room.uid });
    },

    // Sent after a room setting changed (through REST); everyone gets the room's current info.
    'one-to-room:room-info-updated': ({ socket, base }, payload) => {
      const room = roomFor(socket, payload);
      if (!room) return 'not in room';
      refreshInfo(room, base);
    },

    'one-to-room:set-disco': ({ socket, user }, payload) => {
      const room = roomFor(socket, payload);
      if (!room) return 'not in room';
      if (!state.isRoomAdmin(room, user.id)) return 'not allowed';
      room.disco = Math.max(0, intOf(payload.disco) || 0);
      // RoomService reads the digits of this payload, so it carries the mode alone
      emitRoom(room, 'one-to-room:disco-set', { disco: room.disco });
    },

    'one-to-room:heart-beat-send': ({ socket, user }, payload) => {
      const room = roomFor(socket, payload);
      if (!room) return 'not in room';
      emitRoom(room, 'one-to-room:heart-beat-sent', { id: intOf(payload.id) || 1, user_id: user.id });
    },

    'one-to-room:emoji-send': ({ socket, user }, payload) => {
      const room = roomFor(socket, payload);
      if (!room) return 'not in room';
      const chair = room.chairs[intOf(payload.chair_number) - 1];
      if (!chair || chair.user_id !== user.id) return 'not on that chair';
      emitRoom(room, 'one-to-room:emoji-sent', {
        chair_number: String(chair.order),
        emoji_id: payload.emoji_id === undefined ? '' : String(payload.emoji_id),
        dice_number: intOf(payload.dice_number) || 0,
        user_id: user.id,
      });
    },

    // An admin invites user_id to a chair (chair_number, or any free chair when absent).
    'one-to-room:fill-chair-request': ({ socket, user }, payload) => {
      const room = roomFor(socket, payload);
      if (!room) return 'not in room';
      if (!state.isRoomAdmin(room, user.id)) return 'not allowed';
      const target = intOf(payload.user_id);
      if (target === null || !room.participants.has(target)) return 'user not in room';
      const chair = intOf(payload.chair_number);
      const invitation = {
        user_id: String(target),
        chair: chair === null ? 'null' : String(chair),
        invitation_from: user.name,
        title: user.name,
      };
      for (const s of socketsOf(target)) if (s.data.room === room.uid) s.emit('one-to-room:fill-chair-requested', invitation);
    },

    'one-to-room:reset-chairs-karizma': ({ socket, user }, payload) => {
      const room = roomFor(socket, payload);
      if (!room) return 'not in room';
      if (!state.isRoomAdmin(room, user.id)) return 'not allowed';
      for (const c of room.chairs) { c.karizma = 0; c.contributors = {}; }
      refreshChairs(room);
    },

    // Private messages of a conversation (conversations are opened through REST).
    'one-to-one:message-send': ({ user }, payload) => {
      const conversation = state.conversations.get(String(payload && payload.conversation));
      if (!conversation || !conversation.user_ids.includes(user.id)) return 'no such conversation';
      const receiverId = conversation.user_ids.find((id) => id !== user.id);
      const message = {
        uid: state.messageUid(),
        conversation: conversation.uid,
        type: payload.type ? String(payload.type) : 'text',
        value: payload.value === undefined ? '' : String(payload.value),
        sender_id: user.id,
        receiver_id: receiverId,
        created_at: new Date().toISOString(),
        meta: payload.meta && typeof payload.meta === 'object' ? payload.meta : {},
        seen: false,
      };
      conversation.messages.push(message);
      // both parties hear of it: the sender's app stores its own message from this event too
      for (const s of [...socketsOf(receiverId), ...socketsOf(user.id)]) s.emit('one-to-one:message-sent', message);
    },

    // {uid, conversation}: the reader saw a message; its sender hears of it.
    'one-to-room:message-read': ({ user }, payload) => {
      const conversation = state.conversations.get(String(payload && payload.conversation));
      if (!conversation || !conversation.user_ids.includes(user.id)) return 'no such conversation';
      const message = conversation.messages.find((m) => m.uid === String(payload.uid));
      if (!message) return 'no such message';
      message.seen = true;
      for (const s of socketsOf(message.sender_id)) s.emit('one-to-room:message-read', { uid: message.uid, conversation: conversation.uid });
    },

    // Rock-paper-scissors: player 1 offers a game at a prize ("#1".."#4" = 10/100/500/1000
    // diamonds) with a hidden pick; the room sees the offer.
    'one-to-room:game-sos-start': ({ socket, user }, payload) => {
      const room = roomFor(socket, payload);
      if (!room) return 'not in room';
      const prize = SOS_PRIZES[payload.selected_prize] ? String(payload.selected_prize) : '#4';
      const bid = sosBid(payload.player_1_bid);
      if (!bid) return 'no pick';
      if (user.wallet.diamond < SOS_PRIZES[prize]) return 'not enough diamonds';
      const game = {
        id: String(state.nextGameId++),
        room: room.uid,
        player_1: user.id,
        player_2: null,
        player_1_bid: bid,
        player_2_bid: null,
        selected_prize: prize,
        started: false,
        finish: false,
        winner: 0,
      };
      state.sosGames.set(game.id, game);
      emitRoom(room, 'one-to-room:game-sos-info-updated', sosPayload(game));
    },

    // Player 2 answers with a pick; the game is played at once and the loser pays the winner.
    'one-to-room:game-sos-join': ({ socket, user }, payload) => {
      const room = roomFor(socket, payload);
      if (!room) return 'not in room';
      const game = state.sosGames.get(String(payload.id));
      if (!game || game.room !== room.uid || game.started) return 'no open game';
      if (game.player_1 === user.id) return 'own game';
      const bid = sosBid(payload.player_2_bid);
      if (!bid) return 'no pick';
      const amount = SOS_PRIZES[game.selected_prize];
      const p1 = state.userById(game.player_1);
      if (user.wallet.diamond < amount) return 'not enough diamonds';
      if (!p1 || p1.wallet.diamond < amount) return 'player 1 has not enough diamonds';
      game.player_2 = user.id;
      game.player_2_bid = bid;
      game.started = true;
      game.finish = true;
      const beats = { stone: 'scissors', scissors: 'paper', paper: 'stone' };
      if (beats[game.player_1_bid] === bid) game.winner = p1.id;
      else if (beats[bid] === game.player_1_bid) game.winner = user.id;
      else game.winner = 0;
      if (game.winner) {
        const winner = game.winner === p1.id ? p1 : user;
        const loser = game.winner === p1.id ? user : p1;
        loser.wallet.diamond -= amount;
        winner.wallet.diamond += amount;
      }
      emitRoom(room, 'one-to-room:game-sos-info-updated', sosPayload(game));
    },

    // A lucky bag: the sender puts amount diamonds in quantity shares for the room. The room
    // gets "loaded"; big bags (over 7000) are announced to everyone else as "broadcasted".
    // Shares are claimed through REST (games/{id}/lucky-bag), which pushes "used".
    'one-to-room:game-lucky-bags-broadcast': ({ socket, user, base }, payload) => {
      const room = roomFor(socket, payload);
      if (!room) return 'not in room';
      const amount = intOf(payload.amount) || 0;
      const quantity = intOf(payload.quantity) || 0;
      if (amount <= 0 || quantity <= 0 || quantity > amount) return 'bad amount or quantity';
      if (user.wallet.diamond < amount) return 'not enough diamonds';
      user.wallet.diamond -= amount;
      const bag = {
        id: state.nextBagId++,
        userId: user.id,
        amount,
        quantity,
        expiresAt: new Date(Date.now() + 5 * 60 * 1000).toISOString(),
        room: room.uid,
        sender: { name: user.name, image: state.url(base, state.mainImagePath(user)) },
        left: amount,
        claimed: new Map(), // user id -> diamonds
      };
      state.luckyBags.set(bag.id, bag);
      const json = luckyBagPayload(bag);
      emitRoom(room, 'one-to-room:game-lucky-bags-loaded', json);
      if (amount > 7000) io.except(room.uid).emit('one-to-room:game-lucky-bags-broadcasted', json);
    },

    // one-to-room:pk-updated is pushed by the REST pk endpoints (pushToRoom) and by gifts above.
  };

  io.on('connection', (socket) => {
    const userId = Number(socket.handshake.query.user_id);
    const user = Number.isFinite(userId) ? state.userById(userId) : null;
    socket.data.userId = user ? user.id : null;
    socket.data.room = null;
    log(`io connect user_id=${socket.handshake.query.user_id}${user ? '' : ' (unknown user)'} sid=${socket.id}`);
    if (user) {
      if (!userSockets.has(user.id)) userSockets.set(user.id, new Set());
      userSockets.get(user.id).add(socket);
      user.sockets++;
      state.touch(user);
    }

    for (const [event, handler] of Object.entries(HANDLERS)) {
      socket.on(event, (payload) => {
        if (!user) {
          log(`io ${event} from unknown user -> ignored`);
          return;
        }
        let result;
        try {
          result = handler({ socket, user, base: baseOf(socket) }, payload === undefined ? {} : payload);
        } catch (e) {
          result = `error ${e.message}`;
        }
        log(`io ${event} user=${user.id} room=${roomUidOf(payload) || socket.data.room || '-'}${result ? ' -> ' + result : ''}`);
      });
    }

    const leaveAll = () => {
      if (user && socket.data.room) {
        const room = state.roomByUid(socket.data.room);
        // the user stays in the room while another of its sockets is there
        const others = [...socketsOf(user.id)].some((s) => s !== socket && s.data.room === socket.data.room);
        socket.leave(socket.data.room);
        socket.data.room = null;
        if (room && !others) removeFromRoom(room, user.id);
      }
    };
    socket.on('s-disconnect', () => {
      log(`io s-disconnect user=${socket.data.userId}`);
      leaveAll();
    });
    socket.on('disconnect', (reason) => {
      leaveAll();
      if (user) {
        socketsOf(user.id).delete(socket);
        user.sockets = Math.max(0, user.sockets - 1);
        state.touch(user);
      }
      log(`io disconnect user=${socket.data.userId} (${reason})`);
    });
  });

  // For REST endpoints that change a room: push its info / chairs to everyone in it.
  return {
    pushRoomInfo: (room, base) => refreshInfo(room, base),
    pushChairs: (room) => refreshChairs(room),
    pushToRoom: (room, event, payload) => emitRoom(room, event, payload),
    luckyBagPayload,
    removeFromRoom,
    emitToUser: (userId, event, payload) => {
      for (const s of socketsOf(userId)) s.emit(event, payload);
    },
  };
}

module.exports = { attachRooms, intList };
