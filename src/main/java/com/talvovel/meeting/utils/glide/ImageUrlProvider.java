package com.talvovel.meeting.utils.glide;

/**
 * An item that can be shown as an image: provideLogo gives its image address.
 */
public interface ImageUrlProvider {
    String provideLogo();
}
