/*
 * Exposes the admin-account REST endpoints: captcha-checked password login, logout,
 * current-account info and password change, role assignment, and create/update, soft delete, fetch
 * and paged listing of admin records. Login state comes from Sa-Token's StpUtil. The endpoints
 * that act on the current user take the login id minus its first character as the admin id.
 * Persistence goes through the Nutz Dao against AdminInfo, AdminRole and Role. Credential and
 * password checks are delegated to the account service, and the one-time captcha is read from the
 * Redis cache.
 */
package top.valnora.jdcbase.rbac.controller;

import cn.dev33.satoken.stp.StpUtil;

import io.swagger.annotations.Api;
import io.swagger.annotations.ApiOperation;
import io.swagger.annotations.ApiParam;

import java.util.ArrayList;
import java.util.Date;
import java.util.HashSet;
import java.util.List;

import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;
import javax.validation.Valid;

import org.beetl.sql.core.SQLManager;
import org.nutz.dao.Cnd;
import org.nutz.dao.Dao;
import org.nutz.dao.QueryResult;
import org.nutz.dao.pager.Pager;
import org.nutz.lang.Lang;
import org.nutz.lang.Strings;
import org.nutz.lang.random.R;
import org.nutz.lang.util.NutMap;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.beans.factory.annotation.Value;
import org.springframework.web.bind.annotation.DeleteMapping;
import org.springframework.web.bind.annotation.GetMapping;
import org.springframework.web.bind.annotation.PostMapping;
import org.springframework.web.bind.annotation.RequestBody;
import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.RequestParam;
import org.springframework.web.bind.annotation.RestController;

import top.valnora.jdcbase.base.common.Funs;
import top.valnora.jdcbase.base.core.Resp;
import top.valnora.jdcbase.base.redis.PrRedisKey;
import top.valnora.jdcbase.base.redis.RedisCache;
import top.valnora.jdcbase.base.vo.auth.PwdLoginVo;
import top.valnora.jdcbase.rbac.entity.AdminInfo;
import top.valnora.jdcbase.rbac.entity.AdminRole;
import top.valnora.jdcbase.rbac.entity.Role;
import top.valnora.jdcbase.rbac.params.AdminRoleRelaParam;
import top.valnora.jdcbase.rbac.service.PbRbacAccountService;
import top.valnora.jdcbase.rbac.service.PbRbacPermissionService;
import top.valnora.jdcbase.rbac.vo.MenuLoginResult;

/*
 * 管理员账号相关接口
 */
@Api(tags = "管理员模块")
@RestController
@RequestMapping("/jdcbase/prrbac/system/admin")
public class PrRbacAdminController {
	private static final Logger log = LoggerFactory.getLogger(PrRbacAdminController.class);

    @Autowired
    private Dao dao;
    @Autowired
    private SQLManager sqlManager;
    
    @Autowired
    private PbRbacAccountService accountService;
    @Autowired
    private PbRbacPermissionService permissionService;
    
    @Autowired
    private RedisCache redisCache;
    
    /**
     * Defaults to true when the property is absent; when false the captcha is still read and
     * deleted but never compared.
     */
    @Value("${prrbac.login.checkVrcode:true}")
    private boolean checkVrcode;
    
    /**
     * 账号登录
     *  
     * 1. 检查前端传入的验证码是否与 redis 中按 IP 保存的图像验证码一致(前提条件是checkVrcode=true)
     * 2. 校验账号密码并获取菜单信息，没有任何菜单权限则登录失败
     * 3. 登录成功后在响应头中返回 token
     */
    @ApiOperation(value = "账号密码登陆")
    @PostMapping(value = "/pwdLogin")
    public Resp<MenuLoginResult> pwdLogin(@Valid @RequestBody PwdLoginVo dto,HttpServletRequest request,HttpServletResponse response) {
        // This branch only logs; the comparison below is what honours the flag.
        if( !checkVrcode ) {
            log.info("验证码检查关闭");
        }
        // The captcha is stored per client IP, so the key is rebuilt from the request's address; a
        // login from a different IP than the one that fetched the image finds no code.
        String key = PrRedisKey.PB_PHOTO_VRCODE(Lang.getIP(request));
        String code = redisCache.getCacheObject(key);
        // Deleting before comparing means every attempt, right or wrong, consumes the stored code,
        // so a failed attempt needs a new image.
        redisCache.deleteObject(key); // 验证码只能用一次
        log.info("取一条=>"+key+": "+code);
        // A missing code (expired, already used, or never issued for this IP) fails the same way
        // as a mismatch.
        if(checkVrcode && (code == null || !Strings.equals(code, dto.getVrcode()))){
        	log.info("code="+code);
        	log.info("dto.getCode="+dto.getVrcode());
        	return Resp.ERROR("验证码不正确");
        }
        
        // 开始尝试登录
        try {
        	// The account service checks the credentials and builds the menu result; any exception
        	// from it becomes an error response carrying its message.
        	MenuLoginResult loginInfo = accountService.pwdLogin2(1000,AdminInfo.class,request,dto);
            // Valid credentials are not enough on their own: a null or empty menu list rejects the
            // login.
            if( loginInfo.getMenus() ==null || loginInfo.getMenus().size()<=0 ) {
            	return Resp.ERROR("你没有任何菜单权限");
            }
            // The token name and value are read from Sa-Token's current context and written as a
            // response header only on success.
            response.setHeader(StpUtil.getTokenName(), StpUtil.getTokenValue());
            return Resp.OK("登陆成功", loginInfo);
        } catch(Exception e) {
            e.printStackTrace();
            return new Resp().error(e.getMessage());
        }
    }
    
    

    /*
     * 关联角色
     */
    @ApiOperation(value = "关联/取消关联角色")
    @PostMapping(value = "/roleSet")
    public Resp<String> roleSet(@Valid @RequestBody AdminRoleRelaParam urp) {
		// Replaces the admin's role set wholesale: existing AdminRole rows for the admin are
		// deleted, then one row per distinct non-blank role id is inserted, so an empty or
		// all-blank list leaves the admin with no roles.
		try {
			// 先删除用户的所有角色，然后再添加
			List<AdminRole> adminRoles = dao.query(AdminRole.class, Cnd.where("adminid", "=", urp.getAdminid()));
			dao.delete(adminRoles);
	
			// Removes duplicates and blanks; for example ["a", "", "a", "b"] yields {a, b} and two
			// inserted rows.
			HashSet<String> set =new HashSet<String>();
			for(String str : urp.getRoleids()) {
				if(!Strings.isBlank(str)) {
					set.add(str);
				}
			}
			
			if(set != null && set.size()>0) {
				for(String id : set) {
					AdminRole adminRole = new AdminRole();
					adminRole.setRoleid(id);			
					adminRole.setAdminid(urp.getAdminid());
					adminRole.setCreatetime(new Date());
					adminRole.setUpdatetime(new Date());
					// Each relation row gets a fresh id from Funs.getId, and both timestamps are
					// set to the insert time.
					adminRole.setId(Funs.getId());
					dao.insert(adminRole); 
				}
			}
			
			
			return Resp.OK("操作成功！");
		} catch (Exception ex) {
			ex.printStackTrace();
			return Resp.ERROR("异常信息[" + ex.getMessage() + "]");
		}
    }
    
    /*
     * 某个用户的角色集合
     */
    @ApiOperation(value = "查看用户的角色")
    @GetMapping("/roles")
    public Resp<List<Role>> roles(@ApiParam("用户id 默认为当前用户") @RequestParam(value="userid",defaultValue="") String userid) {
    	// With no userid the current login id is used, minus its first character.
    	if(Strings.isBlank(userid)) {
    		userid = StpUtil.getLoginId().toString().substring(1);
    	}
   
		// 查询用户的角色列表
		List<AdminRole> rps = dao.query(AdminRole.class,
				Cnd.where("isdelete", "=", 0).and("adminid", "=", userid));
		List<String> andInStrs = new ArrayList<String>();
		// The empty string keeps the IN list non-empty when the admin has no role rows, so the
		// query stays well-formed and matches only a role whose id is the empty string.
		andInStrs.add("");
		rps.forEach(item -> andInStrs.add(item.getRoleid()));
		// Only roles that are not deleted and have state 1 are returned, ordered by sort; relation
		// rows are filtered on isdelete as well.
		List<Role> query = dao.query(Role.class,
				Cnd.where("isdelete", "=", 0).and("state", "=", 1)
						.and(Cnd.cri().where().andInStrList("id", andInStrs))
						.asc("sort"));
        
        return Resp.OBJ_Q(query);
    }

    /*
     * 登出账号
     */
    @ApiOperation(value = "登录退出")
    @GetMapping("/logout")
    public Resp<NutMap> logout() {  	
    	// The id is captured before logout, because afterwards there is no login to read it from;
    	// it is returned whole, first character included.
    	String loginId = StpUtil.getLoginId().toString();
		StpUtil.logout();
		return new Resp().ok("成功退出").data(NutMap.NEW().addv("loginId", loginId));
    }
    
    /*
     * 获取用户的登录相关信息
     */
    @ApiOperation(value = "账号信息")
    @GetMapping("/getInfo")
    public Resp<NutMap> getInfo() {
    	// Same stripping as in roles and setPwd; the remainder is matched against AdminInfo.id.
    	String loginId = StpUtil.getLoginId().toString().substring(1);
    	
    	AdminInfo adminInfo = dao.fetch(AdminInfo.class, Cnd.where("id", "=", loginId)); 
    		
    	return new Resp().ok("获取管理员信息").data(adminInfo); 
    }
    
    /*
     * 账号密码重设
     */
    @ApiOperation(value = "账号密码重设")
    @GetMapping("/setPwd")
    public Resp setPwd(@ApiParam("旧密码(需md5加密)") @RequestParam("oldPwd") String oldPwd, 
    		@ApiParam("新密码(需md5加密)") @RequestParam("newPwd") String newPwd) {
    	String loginId = StpUtil.getLoginId().toString().substring(1);
    	
        return accountService.setPwd(AdminInfo.class, oldPwd , newPwd, loginId);
    }
    
    /*
     * 添加信息
     */
    @ApiOperation(value = "添加信息")
    @PostMapping(value = "/addOrUpdate")
    public Resp<AdminInfo> addOrUpdate(@Valid @RequestBody AdminInfo data) {
        // 账号不能重复(新增时 id 为空)
        int c = dao.count(AdminInfo.class, Cnd.where("isdelete","=",0).and("id","!=",Strings.sBlank(data.getId())).and("account", "=",data.getAccount()));
        // The count covers live rows with the same account but a different id; Strings.sBlank
        // turns a null id into an empty string, so on insert every live row with that account
        // counts.
        if(c>0) {
        	return Resp.ERROR("帐号已存在");
        }
        
        
        // A password is hashed only when one is supplied: a new six-character salt is drawn each
        // time and stored alongside the hash from Funs.pwdEncry.
        if(Strings.isNotBlank(data.getPassword())){
        	data.setSalt(R.captchaChar(6));
        	data.setPassword(Funs.pwdEncry(data.getPassword(),data.getSalt()));
        }
              
        // insertOrUpdate chooses between insert and update, and its result replaces data in the
        // response.
        data = (AdminInfo) data.insertOrUpdate(dao);
        return Resp.OBJ_O(data);
    }
    
    /*
     * 删除信息
     */
    @ApiOperation(value = "删除信息")
    @DeleteMapping(value = "/delete")
    public Resp delete(@Valid @RequestParam(name = "id") String id) {
		AdminInfo data = dao.fetch(AdminInfo.class,id);
		if(data == null) {
			return Resp.ERROR("数据已被删除");
		}
		
		// Accounts flagged as super admin are refused here.
		if(data.isSuper()) {
			return Resp.ERROR("超级管理员，禁止删除");
		}
		
		// Soft delete; the returned row count is passed back as the response data.
		int num= data.deletedSoft(dao);
		return Resp.OBJ_O(num);
    }
    
    /*
     * 根据ID获取信息
     */
    @ApiOperation(value = "根据ID获取信息")
    @GetMapping("/byid")
    public Resp byid(@RequestParam(name = "id") String id) {
    	AdminInfo data = dao.fetch(AdminInfo.class,id);
        return Resp.OBJ_Q(data);
    }

    /*
     * 列表信息
     */
    @ApiOperation(value = "列表信息")
    @GetMapping("/list")
    public Resp list(@RequestParam(defaultValue = "1") int page,	@RequestParam(defaultValue = "20") int limit) {
    	Cnd cnd =Cnd.where("isdelete","=",0) ;
        // page is 1-based and limit is the page size, so page=2, limit=20 covers records 21 to 40;
        // the total is set on the pager separately so QueryResult can report it.
        Pager pager = dao.createPager(page, limit);
        pager.setRecordCount(dao.count(AdminInfo.class,cnd));
        List<AdminInfo> list = dao.query(AdminInfo.class,cnd, pager);
        return Resp.OK("查询成功", new QueryResult(list, pager));
    }

}
