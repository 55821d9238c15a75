package com.talvovel.meeting.utils;

import com.bumptech.glide.request.RequestOptions;

/**
 * What Glide's annotation processor generates (the processor is not run): the app's request
 * options type, which GlideRequests applies as given.
 */
public final class GlideOptions extends RequestOptions {
}
