/*
 * Nine social network kinds; their ordinals follow declaration order, starting with BEHANCE at 0.
 */
package com.hello.callerid.ui.editProfile;

public enum SocialAccount {
    BEHANCE, FACEBOOK, TWITTER, INSTAGRAM, LINKEDIN, YOUTUBE, TIKTOK, SNAPCHAT, PINTEREST
}
