/*
 * Thin wrapper over StringRedisTemplate for string values; the captcha controller writes through
 * setCacheObject with an expiry, and the tests read the code back with getCacheObject.
 */
package top.valnora.jdcbase.base.redis;

import java.util.concurrent.TimeUnit;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.data.redis.core.StringRedisTemplate;
import org.springframework.stereotype.Component;

/**
 * redis 缓存工具
 */
@Component
public class RedisCache {

    @Autowired
    private StringRedisTemplate redisTemplate;

    /**
     * 缓存对象并设置过期时间
     */
    public void setCacheObject(String key, String value, long timeout, TimeUnit unit) {
        redisTemplate.opsForValue().set(key, value, timeout, unit);
    }

    /**
     * 获取缓存的对象
     */
    public String getCacheObject(String key) {
        // Returns null when the key is absent or has expired.
        return redisTemplate.opsForValue().get(key);
    }

    /**
     * 删除缓存的对象
     */
    public void deleteObject(String key) {
        redisTemplate.delete(key);
    }
}
