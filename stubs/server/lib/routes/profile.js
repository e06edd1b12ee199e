'use strict';
// Profile endpoints: a user's stats, the full profile (a visit by another user is recorded), medals,
// relations and the CP partner, top sponsors, profile image deletion; follow lists (friends,
// following, followers, visitors); the blacklist; agencies (search and join); bug reports.
// Test-only seeding: relations and agencies; reading the reports sent.

const { HttpError } = require('../http-util');
const { str, requireField, pageOf } = require('../rest-util');

const PER_PAGE = 15;

module.exports = function profileRoutes(route, state) {
  state.relations = state.relations || []; // { id, user_id, peer_id, type, name, active, created_at }
  state.agencies = state.agencies || new Map(); // agency uid -> { id, uid, name, info, agent_id }
  state.reports = state.reports || []; // { id, user_id, reason, type, description, images, created_at }

  const userOr404 = (id) => {
    const user = state.userById(id);
    if (!user) throw new HttpError(404, 'User not found.');
    return user;
  };

  const paged = (ctx, list) => {
    const { current, last, items } = pageOf(ctx, list, PER_PAGE);
    return { success: true, data: items, meta: { current_page: current, last_page: last, total: list.length } };
  };

  const following = (user) => [...user.following].map((id) => state.userById(id)).filter(Boolean);
  const friends = (user) => following(user).filter((u) => state.isFollowing(u, user));
  const blacklistOf = (user) => (user.blacklist = user.blacklist || new Set());

  route('GET', 'users/:id/stats', (ctx) => {
    const user = userOr404(ctx.params.id);
    return {
      success: true,
      data: { followers: state.followersOf(user).length, following: user.following.size, friends: friends(user).length },
    };
  });

  // The full profile; another user's look is recorded among the visitors (latest first).
  route('GET', 'users/:id/profile', (ctx) => {
    const user = userOr404(ctx.params.id);
    if (user.id !== ctx.user.id) {
      user.visitors = [ctx.user.id].concat(user.visitors.filter((id) => id !== ctx.user.id));
    }
    return { success: true, data: state.userJson(user, ctx.base, ctx.user) };
  });

  // Medals are the medal decorations the user owns.
  route('GET', 'users/:id/medals', (ctx) => {
    const user = userOr404(ctx.params.id);
    const data = (user.decorations || [])
      .map((o) => state.catalogue.decorations.find((d) => d.id === Number(o.id)))
      .filter((d) => d && d.type === 'medal')
      .map((d) => Object.assign({}, d, { image_path: state.url(ctx.base, d.image_path), gif_path: state.url(ctx.base, d.gif_path) }));
    return { success: true, data, meta: { current_page: 1, last_page: 1 } };
  });

  const relationsOf = (user) => state.relations.filter((r) => r.user_id === user.id || r.peer_id === user.id);
  const peerOf = (r, user) => state.userById(r.user_id === user.id ? r.peer_id : r.user_id);

  route('GET', 'users/:id/relations', (ctx) => {
    const user = userOr404(ctx.params.id);
    const data = relationsOf(user).map((r) => {
      const peer = peerOf(r, user);
      return {
        id: r.id,
        active: r.active,
        created_at: r.created_at,
        cpRelation: { id: r.id, name: r.name, type: r.type },
        peer: { id: peer.id, uid: peer.uid, name: peer.name, gender: peer.gender, current_profile_image_url: state.url(ctx.base, state.mainImagePath(peer)) },
      };
    });
    return { success: true, data, meta: { current_page: 1, last_page: 1 } };
  });

  // The CP partner: the other side of the user's husband/wife relation.
  route('GET', 'users/:id/cp', (ctx) => {
    const user = userOr404(ctx.params.id);
    const cp = relationsOf(user).find((r) => /husband|wife/.test(r.type));
    if (!cp) return { success: true, data: null };
    const peer = peerOf(cp, user);
    return {
      success: true,
      data: {
        id: peer.id,
        uid: peer.uid,
        name: peer.name,
        gender: peer.gender,
        current_profile_image_url: state.url(ctx.base, state.mainImagePath(peer)),
        frame: state.wornDecoration(peer, 'frame', ctx.base),
      },
    };
  });

  // The three users who gave this user the most in decorations (user.received).
  route('GET', 'users/:id/top-sponsors', (ctx) => {
    const user = userOr404(ctx.params.id);
    const totals = new Map();
    for (const r of user.received || []) totals.set(r.from, (totals.get(r.from) || 0) + r.diamonds);
    const data = [...totals.entries()].sort((a, b) => b[1] - a[1]).slice(0, 3)
      .map(([id]) => state.userById(id)).filter(Boolean)
      .map((u) => ({ id: u.id, uid: u.uid, name: u.name, current_profile_image_url: state.url(ctx.base, state.mainImagePath(u)) }));
    return { success: true, data };
  });

  // Deletes one of the caller's profile images; the newest left becomes the main one.
  route('DELETE', 'profile-images/:id', (ctx) => {
    const user = ctx.user;
    const index = user.images.findIndex((i) => i.id === Number(ctx.params.id));
    if (index < 0) throw new HttpError(404, 'Image not found.');
    const [removed] = user.images.splice(index, 1);
    if (removed.is_main && user.images.length > 0) user.images[user.images.length - 1].is_main = true;
    return { success: true, meta: { status_code: '200', message: 'Image deleted.' } };
  });

  const listJson = (ctx, users) => users.map((u) => state.userJson(u, ctx.base, ctx.user));
  route('GET', 'users/:id/following', (ctx) => paged(ctx, listJson(ctx, following(userOr404(ctx.params.id)))));
  route('GET', 'users/:id/followers', (ctx) => paged(ctx, listJson(ctx, state.followersOf(userOr404(ctx.params.id)))));
  route('GET', 'users/:id/friends', (ctx) => paged(ctx, listJson(ctx, friends(userOr404(ctx.params.id)))));
  route('GET', 'users/:id/visitors', (ctx) => {
    const user = userOr404(ctx.params.id);
    return paged(ctx, listJson(ctx, user.visitors.map((id) => state.userById(id)).filter(Boolean)));
  });

  route('GET', 'users/:id/blacklist', (ctx) => {
    const user = userOr404(ctx.params.id);
    return paged(ctx, listJson(ctx, [...blacklistOf(user)].map((id) => state.userById(id)).filter(Boolean)));
  });

  // Blocks the user, or unblocks a blocked one.
  route('POST', 'users/:id/blacklist/:user_id', (ctx) => {
    if (Number(ctx.params.id) !== ctx.user.id) throw new HttpError(403, 'You can only change your own blacklist.');
    const other = userOr404(ctx.params.user_id);
    if (other.id === ctx.user.id) throw new HttpError(422, 'You cannot block yourself.');
    const list = blacklistOf(ctx.user);
    const blocked = !list.has(other.id);
    if (blocked) list.add(other.id);
    else list.delete(other.id);
    return { success: true, meta: { status_code: '200', message: blocked ? `${other.name} is blocked.` : `${other.name} is unblocked.` } };
  });

  const agencyJson = (ctx, agency) => {
    const agent = state.userById(agency.agent_id);
    return {
      id: agency.id,
      uid: agency.uid,
      name: agency.name,
      info: agency.info,
      status: 'active',
      is_agent: agent.id === ctx.user.id,
      accept_hosts: true,
      auto_approve_hosts_joins: true,
      auto_approve_hosts_leaves: true,
      agent: { id: agent.id, name: agent.name, current_profile_image_url: state.url(ctx.base, state.mainImagePath(agent)) },
    };
  };

  route('GET', 'agencies/:uid', (ctx) => {
    const agency = state.agencies.get(ctx.params.uid);
    if (!agency) throw new HttpError(404, 'No agency has this ID.');
    return { success: true, data: agencyJson(ctx, agency) };
  });

  // Joins the agency as a host; a user in an agency already is refused.
  route('POST', 'agencies/:uid/join', (ctx) => {
    const agency = state.agencies.get(ctx.params.uid);
    if (!agency) throw new HttpError(404, 'No agency has this ID.');
    const user = ctx.user;
    if (user.agency_membership && user.agency_membership !== 'none') throw new HttpError(422, 'You are in an agency already.');
    user.agency_membership = 'joined';
    user.agency_uid = agency.uid;
    return { success: true, meta: { status_code: '200', message: `You joined ${agency.name}.` } };
  });

  // A bug report (multipart): reason, type, description and image files.
  route('POST', 'reports', (ctx) => {
    const reason = requireField(ctx.fields, 'reason');
    const images = [].concat(...Object.values(ctx.files || {}).map((f) => [].concat(f)))
      .filter((f) => f.data && f.data.length > 0)
      .map((f) => state.storeFile(f.data, f.contentType, /png/i.test(f.contentType) ? 'png' : 'jpg'));
    state.reports.push({
      id: state.reports.length + 1,
      user_id: ctx.user.id,
      reason,
      type: str(ctx.fields.type),
      description: str(ctx.fields.description),
      images,
      created_at: new Date().toISOString(),
    });
    return { success: true, meta: { status_code: '200', message: 'Thank you, your report is sent.' } };
  });

  // ---- tests only ----

  route('POST', 'test/relations', (ctx) => {
    const user = userOr404(str(ctx.fields.user_id));
    const peer = userOr404(str(ctx.fields.peer_id));
    const relation = {
      id: state.relations.length + 1,
      user_id: user.id,
      peer_id: peer.id,
      type: requireField(ctx.fields, 'type'),
      name: str(ctx.fields.name) || str(ctx.fields.type),
      active: true,
      created_at: new Date().toISOString(),
    };
    state.relations.push(relation);
    return { success: true, data: relation };
  }, { auth: false });

  // An agency whose agent is agent_id; its uid is the agent's uid.
  route('POST', 'test/agencies', (ctx) => {
    const agent = userOr404(str(ctx.fields.agent_id));
    const agency = { id: state.agencies.size + 1, uid: agent.uid, name: requireField(ctx.fields, 'name'), info: str(ctx.fields.info) || '', agent_id: agent.id };
    state.agencies.set(agency.uid, agency);
    agent.agency_membership = 'agent';
    return { success: true, data: agency };
  }, { auth: false });

  route('GET', 'test/reports', (ctx) => ({ success: true, data: state.reports.filter((r) => !ctx.query.user_id || r.user_id === Number(ctx.query.user_id)) }), { auth: false });
};
