/*
 * A single static flag shared by the whole process; tests reset it before each case.
 */
package cc.pelvevia.novel.ad;

public class CsjConstants {
    /** Set while a rewarded-video request is under way; shared by every AdvanceAD. */
    public static boolean IsPlayAD = false;
}
