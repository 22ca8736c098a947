/*
 * Adapts the picture selector's image engine interface to Coil. Every load method first passes the
 * context to ActivityCompatHelper.assertValidRequest and returns without loading when that check
 * fails. Otherwise it builds an ImageRequest that targets the given ImageView and enqueues it on
 * the context's Coil image loader. Album covers and grid cells also set CENTER_CROP, a fixed
 * request size and the picker's placeholder drawable. Pause and resume are empty, so scrolling
 * never holds requests back.
 */
package com.garvarel.sj.utils

import android.content.Context
import android.widget.ImageView
import coil.Coil
import coil.request.ImageRequest
import coil.transform.RoundedCornersTransformation
import com.luck.picture.lib.R
import com.luck.picture.lib.engine.ImageEngine
import com.luck.picture.lib.utils.ActivityCompatHelper

class CoilImageEngine : ImageEngine {

    override fun loadImage(context: Context, url: String, imageView: ImageView) {
        if (!ActivityCompatHelper.assertValidRequest(context)) {
            return
        }
        val request = ImageRequest.Builder(context)
            .data(url)
            .target(imageView)
            .build()
        Coil.imageLoader(context).enqueue(request)
    }

    /**
     * A null context enqueues nothing. The size is set only when both bounds are positive, so a
     * call with 0 and 300 leaves sizing to Coil.
     */
    override fun loadImage(context: Context?, imageView: ImageView?, url: String?, maxWidth: Int, maxHeight: Int) {
        if (!ActivityCompatHelper.assertValidRequest(context)) {
            return
        }
        context?.let {
            val request = ImageRequest.Builder(it)
                .apply {
                    if (maxWidth > 0 && maxHeight > 0) {
                        size(maxWidth, maxHeight)
                    }
                }
                .apply {
                    // With a null imageView, neither data nor target is set, yet the request is
                    // still built and enqueued.
                    imageView?.let {
                        data(url)
                        target(it)
                    }
                }.build()
            Coil.imageLoader(it).enqueue(request)
        }

    }

    override fun loadAlbumCover(context: Context, url: String, imageView: ImageView) {
        if (!ActivityCompatHelper.assertValidRequest(context)) {
            return
        }
        imageView.scaleType = ImageView.ScaleType.CENTER_CROP
        val request = ImageRequest.Builder(context)
            .data(url)
            .transformations(RoundedCornersTransformation(8f,8f,8f,8f))
            .size(180, 180)
            .placeholder(R.drawable.ps_image_placeholder)
            .target(imageView)
            .build()
        Coil.imageLoader(context).enqueue(request)
    }

    override fun loadGridImage(context: Context, url: String, imageView: ImageView) {
        if (!ActivityCompatHelper.assertValidRequest(context)) {
            return
        }
        imageView.scaleType = ImageView.ScaleType.CENTER_CROP
        val request = ImageRequest.Builder(context)
            .data(url)
            .size(270, 270)
            .placeholder(R.drawable.ps_image_placeholder)
            .target(imageView)
            .build()
        Coil.imageLoader(context).enqueue(request)
    }

    /**
     * Empty, so the selector's pause and resume calls leave queued Coil requests running.
     */
    override fun pauseRequests(context: Context) {
        // Do nothing.
    }

    override fun resumeRequests(context: Context) {
        // Do nothing.
    }
}
