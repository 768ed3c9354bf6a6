package top.valnora.jdcbase.base.redis;

/**
 * redis 的 key 定义
 */
public class PrRedisKey {

    /**
     * 按 IP 保存的图像验证码
     */
    public static String PB_PHOTO_VRCODE(String ip) {
        // The key is a colon-separated namespace with the IP last, so colons inside an IPv6
        // address stay in the suffix.
        return "pb:photo:vrcode:" + ip;
    }
}
