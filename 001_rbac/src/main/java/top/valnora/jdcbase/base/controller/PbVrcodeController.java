/*
 * Serves a four-character image captcha on a public GET endpoint and stores the expected answer in
 * Redis under a key built from the caller's IP, so a later login from the same address can be
 * checked against it.
 */
package top.valnora.jdcbase.base.controller;

import io.swagger.annotations.Api;
import io.swagger.annotations.ApiOperation;

import java.io.IOException;
import java.util.concurrent.TimeUnit;

import javax.imageio.ImageIO;
import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;

import org.nutz.img.Images;
import org.nutz.lang.Lang;
import org.nutz.lang.random.R;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.web.bind.annotation.GetMapping;
import org.springframework.web.bind.annotation.RestController;

import top.valnora.jdcbase.base.redis.PrRedisKey;
import top.valnora.jdcbase.base.redis.RedisCache;

/*
 * 图像验证码
 */
@Api(tags = "验证码")
@RestController
public class PbVrcodeController {

    @Autowired
    private RedisCache redisCache;

    /*
     * 生成图像验证码，按请求 IP 保存到 redis，5 分钟有效
     */
    @ApiOperation(value = "图像验证码")
    @GetMapping("/jdcbase/pb/vrcode")
    public void vrcode(HttpServletRequest request, HttpServletResponse response) throws IOException {
        String code = R.captchaChar(4);
        // Keyed only by client IP, so a new request from the same address overwrites the earlier
        // code; the entry expires on its own after five minutes.
        redisCache.setCacheObject(PrRedisKey.PB_PHOTO_VRCODE(Lang.getIP(request)), code, 5, TimeUnit.MINUTES);
        response.setContentType("image/png");
        ImageIO.write(Images.createCaptcha(code), "png", response.getOutputStream());
    }
}
