/*
 * Serves one JSON endpoint at /index.json that returns a success response carrying the text index.
 */
package top.valnora.jdcbase.test.controller;

import org.nutz.dao.Dao;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Controller;
import org.springframework.web.bind.annotation.GetMapping;
import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.ResponseBody;

import top.valnora.jdcbase.base.core.Resp;

@Controller
@RequestMapping
public class IndexController {

    @Autowired
    private Dao dao;

    @GetMapping("/index.json")
    @ResponseBody
    public Resp index() {
        return Resp.OK("index");
    }

}
