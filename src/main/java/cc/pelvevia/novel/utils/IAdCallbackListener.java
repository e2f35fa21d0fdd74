/*
 * Callback through which a rewarded video's verified reward reaches the screen that asked for it.
 */
package cc.pelvevia.novel.utils;

public interface IAdCallbackListener {
    /** The rewarded video was watched and its reward verified. */
    void rewardCallback();
}
