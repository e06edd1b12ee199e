/*
 * Holds one post parsed by Gson, with each field bound to its snake_case JSON key through
 * @SerializedName and nullable so that absent keys stay null.
 */
package com.calvemex.lite.network.data

import com.google.gson.annotations.SerializedName
import java.util.ArrayList

data class PostDataItem(
    @SerializedName("image")
    val image: String? = null,
    @SerializedName("visibility")
    val visibility: String? = null,
    @SerializedName("user_id")
    val userId: Int? = null,
    @SerializedName("comments_count")
    val commentsCount: Int? = null,
    @SerializedName("favourites_count")
    var favouritesCount: Int? = null,
    @SerializedName("coordinates")
    val coordinates: Coordinates? = null,
    @SerializedName("id")
    val id: Int? = null,
    @SerializedName("creator_id")
    val creator_id: Int? = null,
    @SerializedName("content")
    val content: String? = null,
    @SerializedName("liked")
    var liked: Boolean? = null,
    @SerializedName("creator")
    val creator: User? = null,
    @SerializedName("create_at")
    val createAt: String? = null,
    @SerializedName("tags")
    val tags: ArrayList<TagsItem>? = null,
    val actionType : String? = "posts",
    val bannerDataItem: BannerDataItem? = null,


)
