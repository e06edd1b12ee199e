'use strict';
// Moments: the feed (suggestions, friends, one user's posts), posting with a tag and an image,
// likes, deleting a post, comments, following a post's author, the post tags and the banner
// slider above the feed.
//
// Posts and comments live in state.posts / state.comments. "suggestions" lists every public post
// and the caller's own; "friends" lists the posts of users the caller follows who follow back
// (the is_friend of userJson). Lists are newest first, PAGE_SIZE a page.

const { HttpError } = require('../http-util');
const { str, requireField, pageOf } = require('../rest-util');

const PAGE_SIZE = 10;

module.exports = function postRoutes(route, state) {
  const postOr404 = (id) => {
    const post = state.posts.get(Number(id));
    if (!post) throw new HttpError(404, 'This post does not exist.');
    return post;
  };

  const tagJson = (t) => ({ id: t.id, name: t.name, slug: t.name.toLowerCase() });

  // The catalogue writes a tag's type in the singular ("post"); the app asks for "posts".
  const tagsOfType = (type) => state.catalogue.tags.filter((t) => !type || t.type === type || `${t.type}s` === type);

  const commentsOf = (post) => [...state.comments.values()].filter((c) => c.post_id === post.id);

  const postJson = (ctx, post) => {
    const creator = state.userById(post.user_id);
    return {
      id: post.id,
      user_id: post.user_id,
      creator_id: post.user_id,
      content: post.content,
      visibility: post.visibility,
      image: state.url(ctx.base, post.image),
      comments_count: commentsOf(post).length,
      favourites_count: post.likes.size,
      liked: post.likes.has(ctx.user.id),
      creator: state.userJson(creator, ctx.base, ctx.user),
      create_at: post.created_at,
      tags: post.tag_ids.map((id) => state.catalogue.tags.find((t) => t.id === id)).filter(Boolean).map(tagJson),
    };
  };

  const isFriend = (a, b) => state.isFollowing(a, b) && state.isFollowing(b, a);

  // One page of items, newest first, with the meta the app pages by.
  const page = (ctx, items, toJson) => {
    const { current, last, items: slice } = pageOf(ctx, items.slice().sort((a, b) => b.id - a.id), PAGE_SIZE);
    return { success: true, data: slice.map((x) => toJson(ctx, x)), meta: { current_page: current, last_page: last } };
  };

  route('GET', 'posts', (ctx) => {
    const type = str(ctx.query.type) || 'suggestions';
    const me = ctx.user;
    const posts = [...state.posts.values()].filter((p) => {
      const creator = state.userById(p.user_id);
      if (!creator) return false;
      if (type === 'friends') return p.user_id !== me.id && isFriend(me, creator);
      return p.user_id === me.id || p.visibility === 'public' || isFriend(me, creator);
    });
    return page(ctx, posts, postJson);
  });

  route('GET', 'users/:id/posts', (ctx) => {
    const user = state.userById(ctx.params.id);
    if (!user) throw new HttpError(404, 'User not found.');
    const me = ctx.user;
    const posts = [...state.posts.values()].filter((p) => p.user_id === user.id
      && (user.id === me.id || p.visibility === 'public' || isFriend(me, user)));
    return page(ctx, posts, postJson);
  });

  // Multipart: content, visibility, tags (comma-separated tag ids, may be empty), image file.
  route('POST', 'posts', (ctx) => {
    const content = requireField(ctx.fields, 'content');
    const visibility = str(ctx.fields.visibility) || 'public';
    const tagIds = (str(ctx.fields.tags) || '').split(',').map((s) => Number(s.trim()))
      .filter((id) => tagsOfType('posts').some((t) => t.id === id));
    let image = null;
    const file = [].concat((ctx.files && ctx.files.image) || [])[0];
    if (file && file.data.length > 0) {
      // the app labels JPEG bytes image/png too; store what the bytes are
      const isJpeg = file.data[0] === 0xff && file.data[1] === 0xd8;
      image = state.storeFile(file.data, isJpeg ? 'image/jpeg' : file.contentType, isJpeg ? 'jpg' : 'png');
    }
    const post = {
      id: state.nextPostId++,
      user_id: ctx.user.id,
      content,
      visibility,
      tag_ids: tagIds,
      image,
      likes: new Set(),
      created_at: new Date().toISOString(),
    };
    state.posts.set(post.id, post);
    return { success: true, data: postJson(ctx, post), meta: { status_code: '200', message: 'Post published.' } };
  });

  route('DELETE', 'posts/:id', (ctx) => {
    const post = postOr404(ctx.params.id);
    if (post.user_id !== ctx.user.id) throw new HttpError(403, 'You can only delete your own posts.');
    state.posts.delete(post.id);
    for (const c of commentsOf(post)) state.comments.delete(c.id);
    return { success: true, meta: { status_code: '200', message: 'Post deleted.' } };
  });

  // Likes the post, or takes the like back.
  route('POST', 'posts/:id/favourite', (ctx) => {
    const post = postOr404(ctx.params.id);
    const liked = !post.likes.has(ctx.user.id);
    if (liked) post.likes.add(ctx.user.id);
    else post.likes.delete(ctx.user.id);
    return { success: true, meta: { status_code: '200', message: liked ? 'Liked.' : 'Like removed.' } };
  });

  route('GET', 'posts/banners', (ctx) => ({
    success: true,
    data: state.catalogue.banners.map((b) => Object.assign({}, b, { image_path: state.url(ctx.base, b.image_path) })),
  }));

  route('GET', 'tags', (ctx) => ({ success: true, data: tagsOfType(str(ctx.query.type)).map(tagJson) }));

  // Newest first, as the app puts a comment it adds at the top.
  route('GET', 'posts/:id/comments', (ctx) => {
    const post = postOr404(ctx.params.id);
    return page(ctx, commentsOf(post).reverse(), (c, comment) => ({
      id: comment.id,
      body: comment.body,
      created_at: comment.created_at,
      creator: state.userJson(state.userById(comment.user_id), c.base, c.user),
    }));
  });

  route('POST', 'posts/:id/comments', (ctx) => {
    const post = postOr404(ctx.params.id);
    const body = requireField(ctx.fields, 'body');
    const comment = { id: state.nextCommentId++, post_id: post.id, user_id: ctx.user.id, body, created_at: new Date().toISOString() };
    state.comments.set(comment.id, comment);
    return { success: true, meta: { status_code: '200', message: 'Comment added.' } };
  });

  // The comment's writer or the post's creator may delete it.
  route('DELETE', 'comments/:id', (ctx) => {
    const comment = state.comments.get(Number(ctx.params.id));
    if (!comment) throw new HttpError(404, 'This comment does not exist.');
    const post = state.posts.get(comment.post_id);
    if (comment.user_id !== ctx.user.id && (!post || post.user_id !== ctx.user.id)) {
      throw new HttpError(403, 'You can only delete your own comments.');
    }
    state.comments.delete(comment.id);
    return { success: true, meta: { status_code: '200', message: 'Comment deleted.' } };
  });

  // Follows the user, or unfollows when already following.
  route('POST', 'users/:id/follow', (ctx) => {
    const user = state.userById(ctx.params.id);
    if (!user) throw new HttpError(404, 'User not found.');
    if (user.id === ctx.user.id) throw new HttpError(422, 'You cannot follow yourself.');
    const following = !ctx.user.following.has(user.id);
    if (following) ctx.user.following.add(user.id);
    else ctx.user.following.delete(user.id);
    return { success: true, meta: { status_code: '200', message: following ? 'Followed.' : 'Unfollowed.' } };
  });
};
