package app.common.media.model;

/**
 * The values of one player event bundle (CPU_USAGE, EVT_PARAM1/2, NET_SPEED, VIDEO_FPS).
 */
public class PlayInfo {
    public int cpuUsage;
    public int eventParam1;
    public int eventParam2;
    public String netSpeed;
    public String videoFps;
}
