/*
 * Maps JSON replies from three sources into nested Kotlin data classes that Gson fills by each
 * @SerializedName key, so a property's Kotlin name can differ from its key, as with Id read into
 * id. Facebook-style posts go from FeedFacebook to dataFacebook, then to attachments and media.
 * Twitter-style replies go from BaseTwitter into data, includes, errors and meta, and the in-house
 * feed goes from BaseSam to ResultSam. Nearly every property is nullable with a null default, so
 * any key missing from the JSON leaves null and readers null-check each level. The classes hold no
 * logic and share no state.
 */
package com.obridex.sam.Models.NewsFeed

import com.google.gson.annotations.SerializedName

/**
 * Acts only as a namespace with no members of its own, so the nested types are written as
 * SocialMediaGeneraModel.image and so on.
 */
class SocialMediaGeneraModel {
    /**
     * Width and height are typed Int here, whereas MediaTwitter keeps its sizes as Strings.
     */
    data class image(
        @SerializedName("height") val height: Int? = null,
        @SerializedName("src") val src: String? = null,
        @SerializedName("width") val width: Int? = null
    )

    /**
     * Used both by an attachment and by each of its subattachments, so both levels reach a picture
     * through media.image.src.
     */
    data class media(
        @SerializedName("image") val image: image? = null,
        @SerializedName("source") val source: String? = null
    )

    /**
     * One entry of an attachment's subattachments list; it has no subattachments field itself, so
     * the nesting stops two levels deep.
     */
    data class SubAttachmentDataFacebook(
        @SerializedName("media") val media: media? = null,
        @SerializedName("type") val type: String? = null,
        @SerializedName("url") val url: String? = null
    )

    data class subattachmentsFacebook(
        @SerializedName("data") val data: List<SubAttachmentDataFacebook>? = null
    )

    /**
     * A picture can sit in media here or in subattachments.data, so a reader collecting every
     * image checks both.
     */
    data class AttachmentsDataFacebook(
        @SerializedName("description") val description: String? = null,
        @SerializedName("type") val type: String? = null,
        @SerializedName("title") val title: String? = null,
        @SerializedName("media") val media: media? = null,
        @SerializedName("url") val url: String? = null,
        @SerializedName("subattachments") val subattachments: subattachmentsFacebook? = null
    )

    data class attachmentsFacebook(
        @SerializedName("data") val data: List<AttachmentsDataFacebook>? = null
    )

    /**
     * One class covers several item shapes: feed keys such as message and attachments, media keys
     * such as media_url and caption, and story keys such as post_id and status. Keys a reply lacks
     * stay null, so an item with only id and message has every other field null.
     */
    data class dataFacebook(
        @SerializedName("full_picture") val full_picture: String? = null,
        @SerializedName("updated_time") val updated_time: String? = null,
        @SerializedName("message") val message: String? = null,
        @SerializedName("id") val id: String? = null,
        @SerializedName("attachments") val attachments: attachmentsFacebook? = null,
        @SerializedName("post_id") val post_id: String? = null,
        @SerializedName("status") val status: String? = null,
        @SerializedName("creation_time") val creation_time: String? = null,
        @SerializedName("media_type") val media_type: String? = null,
        @SerializedName("url") val url: String? = null,
        @SerializedName("media_url") val media_url: String? = null,
        @SerializedName("media_id") val media_id: String? = null,
        @SerializedName("caption") val caption: String? = null,
        @SerializedName("timestamp") val timestamp: String? = null
    )

    /**
     * data is null, not an empty list, when the key is missing.
     */
    data class FeedFacebook(
        @SerializedName("data") val data: List<dataFacebook>? = null
    )

    data class Referenced_tweetsTwitter(
        @SerializedName("type") val type: String? = null,
        @SerializedName("id") val id: String? = null
    )

    /**
     * start and end are typed String, so an offset of 0 in the JSON arrives as the text "0" and
     * needs parsing before it can index into the text.
     */
    data class MentionsTwitter(
        @SerializedName("start") val start: String? = null,
        @SerializedName("end") val end: String? = null,
        @SerializedName("username") val username: String? = null,
        @SerializedName("id") val id: String? = null
    )

    /**
     * Offsets are Strings as in MentionsTwitter; url, expanded_url and display_url are read as
     * three separate strings, leaving the choice of which to show to the reader.
     */
    data class UrlsTwitter(
        @SerializedName("start") val start: String? = null,
        @SerializedName("end") val end: String? = null,
        @SerializedName("url") val url: String? = null,
        @SerializedName("expanded_url") val expanded_url: String? = null,
        @SerializedName("display_url") val display_url: String? = null
    )

    /**
     * Each entry matches a MediaTwitter.media_key in IncludesTwitter.media, which is how a post is
     * joined to its pictures.
     */
    data class AttachmentsTwitter(
        @SerializedName("media_keys") val media_keys: List<String>? = null
    )

    /**
     * Counts are Strings: a like_count of 42 is read as "42", so sorting or summing needs toInt or
     * toLong first, and a missing metric is null rather than 0.
     */
    data class Public_metricsTwitter(
        @SerializedName("retweet_count") val retweet_count: String? = null,
        @SerializedName("reply_count") val reply_count: String? = null,
        @SerializedName("like_count") val like_count: String? = null,
        @SerializedName("quote_count") val quote_count: String? = null
    )

    data class EntitiesTwitter(
        @SerializedName("urls") val urls: List<UrlsTwitter>? = null
    )

    /**
     * author_id matches a UsersTwitter.id and each referenced_tweets id matches a
     * TweetsTwitter.id, so names, avatars and quoted text come from joining with IncludesTwitter.
     */
    data class DataTwitter(
        @SerializedName("created_at") val created_at: String? = null,
        @SerializedName("source") val source: String? = null,
        @SerializedName("attachments") val attachments: AttachmentsTwitter? = null,
        @SerializedName("lang") val lang: String? = null,
        @SerializedName("entities") val entities: EntitiesTwitter? = null,
        @SerializedName("public_metrics") val public_metrics: Public_metricsTwitter? = null,
        @SerializedName("text") val text: String? = null,
        @SerializedName("conversation_id") val conversation_id: String? = null,
        @SerializedName("reply_settings") val reply_settings: String? = null,
        @SerializedName("possibly_sensitive") val possibly_sensitive: Boolean? = null,
        @SerializedName("id") val id: String? = null,
        @SerializedName("referenced_tweets") val referenced_tweets: List<Referenced_tweetsTwitter>? = null,
        @SerializedName("author_id") val author_id: String? = null
    )

    /**
     * height and width are Strings here, unlike the Int sizes in image.
     */
    data class MediaTwitter(
        @SerializedName("media_key") val media_key: String? = null,
        @SerializedName("height") val height: String? = null,
        @SerializedName("url") val url: String? = null,
        @SerializedName("width") val width: String? = null,
        @SerializedName("type") val type: String? = null
    )

    /**
     * Same keys as DataTwitter minus referenced_tweets, so a post found in includes leads no
     * further down a chain.
     */
    data class TweetsTwitter(
        @SerializedName("created_at") val created_at: String? = null,
        @SerializedName("source") val source: String? = null,
        @SerializedName("attachments") val attachments: AttachmentsTwitter? = null,
        @SerializedName("lang") val lang: String? = null,
        @SerializedName("entities") val entities: EntitiesTwitter? = null,
        @SerializedName("public_metrics") val public_metrics: Public_metricsTwitter? = null,
        @SerializedName("text") val text: String? = null,
        @SerializedName("conversation_id") val conversation_id: String? = null,
        @SerializedName("reply_settings") val reply_settings: String? = null,
        @SerializedName("possibly_sensitive") val possibly_sensitive: Boolean? = null,
        @SerializedName("id") val id: String? = null,
        @SerializedName("author_id") val author_id: String? = null
    )

    /**
     * Reuses Public_metricsTwitter, so only the retweet, reply, like and quote keys are read from
     * a user's metrics; Gson skips any other key.
     */
    data class UsersTwitter(
        @SerializedName("url") val url: String? = null,
        @SerializedName("name") val name: String? = null,
        @SerializedName("username") val username: String? = null,
        @SerializedName("profile_image_url") val profile_image_url: String? = null,
        @SerializedName("verified") val verified: Boolean? = null,
        @SerializedName("created_at") val created_at: String? = null,
        @SerializedName("protected") val protected: Boolean? = null,
        @SerializedName("public_metrics") val public_metrics: Public_metricsTwitter? = null,
        @SerializedName("description") val description: String? = null,
        @SerializedName("id") val id: String? = null
    )

    /**
     * Side data that DataTwitter points into by id or media key; each list is null when its key is
     * absent.
     */
    data class IncludesTwitter(
        @SerializedName("users") val users: List<UsersTwitter>? = null,
        @SerializedName("tweets") val tweets: List<TweetsTwitter>? = null,
        @SerializedName("media") val media: List<MediaTwitter>? = null
    )

    /**
     * type is the only field here declared non-null with no default, so code reading it assumes
     * each error object carries a type key.
     */
    data class ErrorsTwitter(
        @SerializedName("resource_type") val resource_type: String? = null,
        @SerializedName("field") val field: String? = null,
        @SerializedName("parameter") val parameter: String? = null,
        @SerializedName("resource_id") val resource_id: String? = null,
        @SerializedName("title") val title: String? = null,
        @SerializedName("section") val section: String? = null,
        @SerializedName("detail") val detail: String? = null,
        @SerializedName("value") val value: String? = null,
        @SerializedName("type") val type: String
    )

    /**
     * result_count is a String, so a count of 10 reads as "10".
     */
    data class MetaTwitter(
        @SerializedName("oldest_id") val oldest_id: String? = null,
        @SerializedName("newest_id") val newest_id: String? = null,
        @SerializedName("result_count") val result_count: String? = null
    )

    /**
     * data and errors are independent optional fields, so a reader checks each rather than taking
     * one as ruling out the other.
     */
    data class BaseTwitter(
        @SerializedName("data") val data: List<DataTwitter>? = null,
        @SerializedName("includes") val includes: IncludesTwitter? = null,
        @SerializedName("errors") val errors: List<ErrorsTwitter>? = null,
        @SerializedName("meta") val meta: MetaTwitter? = null
    )

    /**
     * Deleted is a Boolean here, while the matching flag in PostContentSam is a String.
     */
    data class WhatsnewSam(
        @SerializedName("Id") val id: String? = null,
        @SerializedName("Title") val title: String? = null,
        @SerializedName("Description") val description: String? = null,
        @SerializedName("Post") val Post: String? = null,
        @SerializedName("DateTime") val dateTime: String? = null,
        @SerializedName("Deleted") val Deleted: Boolean? = null,
        @SerializedName("IPAdress") val IPAdress: String? = null,
        @SerializedName("PostedBy") val PostedBy: String? = null,
        @SerializedName("Company") val Company: String? = null
    )

    /**
     * IsDeleted is a String, so it is compared as text, not tested as a Boolean.
     */
    data class PostContentSam(
        @SerializedName("Id") val id: String? = null,
        @SerializedName("PostId") val PostId: String? = null,
        @SerializedName("Attachment") val attachment: String? = null,
        @SerializedName("CreatedDate") val CreatedDate: String? = null,
        @SerializedName("IsDeleted") val IsDeleted: String? = null,
        @SerializedName("IpAddress") val IpAddress: String? = null,
        @SerializedName("UpdateDateTime") val UpdateDateTime: String? = null,
        @SerializedName("FileName") val FileName: String? = null,
        @SerializedName("Ext") val ext: String? = null,
        @SerializedName("UrlLink") val urlLink: String? = null
    )

    /**
     * The picture can come as imagebase64 text or as imageurl; both are nullable, so a reader
     * checks which one is set.
     */
    data class ResultSam(
        @SerializedName("whatsnew") val whatsnew: WhatsnewSam? = null,
        @SerializedName("PostContent") val postContent: List<PostContentSam>? = null,
        @SerializedName("time") val time: String? = null,
        @SerializedName("imagebase64") val imagebase64: String? = null,
        @SerializedName("imageurl") val imageurl: String? = null
    )

    /**
     * Status and error fields sit beside the Result list rather than replacing it, so one class
     * parses both success and failure replies, with missing keys left null.
     */
    data class BaseSam(
        @SerializedName("StatusCode") val StatusCode: Int? = null,
        @SerializedName("ErrorMessage") val ErrorMessage: String? = null,
        @SerializedName("SessionId") val SessionId: String? = null,
        @SerializedName("Token") val Token: String? = null,
        @SerializedName("Result") val result: List<ResultSam>? = null,
        @SerializedName("Timestamp") val Timestamp: String? = null
    )

    data class FacebookStories(
        @SerializedName("data") val data: List<DataFacebookStories>? = null
    )

    /**
     * Holds the story subset of dataFacebook's keys, with no message or attachments fields.
     */
    data class DataFacebookStories(
        @SerializedName("post_id") val post_id: String? = null,
        @SerializedName("status") val status: String? = null,
        @SerializedName("creation_time") val creation_time: String? = null,
        @SerializedName("media_type") val media_type: String? = null,
        @SerializedName("media_id") val media_id: String? = null,
        @SerializedName("url") val url: String? = null
    )
}
