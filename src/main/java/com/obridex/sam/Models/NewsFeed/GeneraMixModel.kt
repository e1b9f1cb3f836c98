package com.obridex.sam.Models.NewsFeed

/**
 * One news-feed entry built by NewsActivity from the Facebook, Instagram, Twitter and SAM feeds, so the
 * adapters show every source the same way. attachmentType says how an attachment's data is given
 * ("url" or "base64").
 */
class GeneraMixModel {

    data class Base(
        val id: String? = null,
        val title: String? = null,
        val description: String? = null,
        val dateTime: String? = null,
        val source: String? = null,
        val attachments: MutableList<Attachment>? = null,
        val postLogoURL: String? = null
    )

    data class Attachment(
        val id: String? = null,
        val url: String? = null,
        val type: String? = null,
        val title: String? = null,
        val attachmentType: String? = null,
        val urls: List<URL>? = null,
        val link: String? = null
    )

    data class URL(
        val url: String? = null
    )
}
