package tv.danmaku.ijk.media.player;

/** Stand-in for ijkplayer's subtitle text (not served by any registry); the stand-in player has none. */
public final class IjkTimedText {
}
