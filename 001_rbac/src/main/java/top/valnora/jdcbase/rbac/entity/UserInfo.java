/*
 * Maps a user's personal profile onto the user_info table through Nutz DAO annotations, with
 * Swagger descriptions and Excel headers for most columns. The two unique indexes make the
 * database reject a second row with the same account or phone once the table is built from these
 * annotations. The account column is not declared in this class. Setters store values as given,
 * with no checks or conversion.
 */
package top.valnora.jdcbase.rbac.entity;

import com.alibaba.excel.annotation.ExcelProperty;

import io.swagger.annotations.ApiModel;
import io.swagger.annotations.ApiModelProperty;

import org.nutz.dao.entity.annotation.ColDefine;
import org.nutz.dao.entity.annotation.ColType;
import org.nutz.dao.entity.annotation.Column;
import org.nutz.dao.entity.annotation.Comment;
import org.nutz.dao.entity.annotation.Index;
import org.nutz.dao.entity.annotation.Table;
import org.nutz.dao.entity.annotation.TableIndexes;

import top.valnora.jdcbase.base.entity.base.AccountInfo;

/**
 * 用户基本信息
 */
@Table("user_info")
@ApiModel(value = "用户基本信息")
@Comment("用户基本信息表")
@TableIndexes({ @Index(fields = { "account" }, unique = true),
		@Index(fields = { "phone" }, unique = true) })
public class UserInfo extends AccountInfo {

	// Stored as text of up to 20 characters, so leading zeros and non-digit characters are kept as
	// typed; no format check is done.
	@Column("idcard")
	@ColDefine(type = ColType.VARCHAR, width = 20)
	@Comment("身份证号")
	@ApiModelProperty(value = "身份证号")
	@ExcelProperty(value="身份证号")
	private String idcard;
    
	@Column("name")
	@ColDefine(type = ColType.VARCHAR, width = 50)
	@Comment("姓名")
	@ApiModelProperty(value = "姓名")
	@ExcelProperty(value="姓名")
	private String name;
    
	// A primitive int, so an unset sex reads as 0, which is outside the documented 1/2 codes.
	// Unlike the text columns, it has no Excel header.
	@Column("sex")
	@ColDefine(type = ColType.INT, width = 1)
	@Comment("性别:[1男   2女]")
	@ApiModelProperty(value = "性别:[1男   2女]")
	private int sex;
    
	@Column("nation")
	@ColDefine(type = ColType.VARCHAR, width = 50)
	@Comment("民族")
	@ApiModelProperty(value = "民族")
	@ExcelProperty(value="民族")
	private String nation;
    
	// Dates are free text of up to 50 characters rather than a date type, so the format is
	// whatever the caller supplies and any sorting or comparing in queries is by string.
	@Column("birthday")
	@ColDefine(type = ColType.VARCHAR, width = 50)
	@Comment("出生日期")
	@ApiModelProperty(value = "出生日期")
	@ExcelProperty(value="出生日期")
	private String birthday;
    
	@Column("inschool_day")
	@ColDefine(type = ColType.VARCHAR, width = 50)
	@Comment("入学时间")
	@ApiModelProperty(value = "入学时间")
	@ExcelProperty(value="入学时间")
	private String inschoolDay;
    
	// Backs the unique phone index: inserting a second user with an equal phone fails in the
	// database, so code that creates users must expect that error.
	@Column("phone")
	@ColDefine(type = ColType.VARCHAR, width = 50)
	@Comment("手机号")
	@ApiModelProperty(value = "手机号")
	@ExcelProperty(value="手机号")
	private String phone;
    
	// A TEXT column with no width in the mapping, unlike the VARCHAR columns.
	@Column("family_addr")
	@ColDefine(type = ColType.TEXT)
	@Comment("家庭地址")
	@ApiModelProperty(value = "家庭地址")
	@ExcelProperty(value="家庭地址")
	private String familyAddr;
    
	@Column("native_place")
	@ColDefine(type = ColType.VARCHAR, width = 100)
	@Comment("籍贯")
	@ApiModelProperty(value = "籍贯")
	@ExcelProperty(value="籍贯")
	private String nativePlace;
    
	@Column("email")
	@ColDefine(type = ColType.TEXT)
	@Comment("电子邮件")
	@ApiModelProperty(value = "电子邮件")
	@ExcelProperty(value="电子邮件")
	private String email;
    
	@Column("hobby")
	@ColDefine(type = ColType.TEXT)
	@Comment("业余爱好")
	@ApiModelProperty(value = "业余爱好")
	@ExcelProperty(value="业余爱好")
	private String hobby;
    
	// Has no Excel header annotation, like sex and education.
	@Column("imageurl")
	@ColDefine(type = ColType.TEXT)
	@Comment("头像")
	@ApiModelProperty(value = "头像")
	private String imageurl;
    
	// Like sex, an unset education reads as 0, which is not one of the listed 1–5 codes.
	@Column("education")
	@ColDefine(type = ColType.INT, width = 5)
	@Comment("学历[1:专科，2本科,3专升本，4预科，5研究生]")
	@ApiModelProperty(value = "学历[1:专科，2本科,3专升本，4预科，5研究生]")
	private int education;

	/**
	 * 获取：身份证号
	 */
	public String getIdcard() {
		return idcard;
	}
	/**
	 * 设置：身份证号
	 */
	public void setIdcard(String idcard) {
		this.idcard = idcard;
	}

	/**
	 * 获取：姓名
	 */
	public String getName() {
		return name;
	}
	/**
	 * 设置：姓名
	 */
	public void setName(String name) {
		this.name = name;
	}

	/**
	 * 获取：性别:[1男   2女]
	 */
	public int getSex() {
		return sex;
	}
	/**
	 * 设置：性别:[1男   2女]
	 */
	public void setSex(int sex) {
		// Accepts any int; the 1/2 codes are not checked here.
		this.sex = sex;
	}

	/**
	 * 获取：民族
	 */
	public String getNation() {
		return nation;
	}
	/**
	 * 设置：民族
	 */
	public void setNation(String nation) {
		this.nation = nation;
	}

	/**
	 * 获取：出生日期
	 */
	public String getBirthday() {
		return birthday;
	}
	/**
	 * 设置：出生日期
	 */
	public void setBirthday(String birthday) {
		this.birthday = birthday;
	}

	/**
	 * 获取：入学时间
	 */
	public String getInschoolDay() {
		return inschoolDay;
	}
	/**
	 * 设置：入学时间
	 */
	public void setInschoolDay(String inschoolDay) {
		this.inschoolDay = inschoolDay;
	}

	/**
	 * 获取：手机号
	 */
	public String getPhone() {
		return phone;
	}
	/**
	 * 设置：手机号
	 */
	public void setPhone(String phone) {
		// Giving a saved user a phone another user already has collides with the unique index when
		// the row is updated.
		this.phone = phone;
	}

	/**
	 * 获取：家庭地址
	 */
	public String getFamilyAddr() {
		return familyAddr;
	}
	/**
	 * 设置：家庭地址
	 */
	public void setFamilyAddr(String familyAddr) {
		this.familyAddr = familyAddr;
	}

	/**
	 * 获取：籍贯
	 */
	public String getNativePlace() {
		return nativePlace;
	}
	/**
	 * 设置：籍贯
	 */
	public void setNativePlace(String nativePlace) {
		this.nativePlace = nativePlace;
	}

	/**
	 * 获取：电子邮件
	 */
	public String getEmail() {
		return email;
	}
	/**
	 * 设置：电子邮件
	 */
	public void setEmail(String email) {
		this.email = email;
	}

	/**
	 * 获取：业余爱好
	 */
	public String getHobby() {
		return hobby;
	}
	/**
	 * 设置：业余爱好
	 */
	public void setHobby(String hobby) {
		this.hobby = hobby;
	}

	/**
	 * 获取：头像
	 */
	public String getImageurl() {
		return imageurl;
	}
	/**
	 * 设置：头像
	 */
	public void setImageurl(String imageurl) {
		this.imageurl = imageurl;
	}

	/**
	 * 获取：学历[1:专科，2本科,3专升本，4预科，5研究生]
	 */
	public int getEducation() {
		return education;
	}
	/**
	 * 设置：学历[1:专科，2本科,3专升本，4预科，5研究生]
	 */
	public void setEducation(int education) {
		// Stores any int without checking it against the 1–5 codes.
		this.education = education;
	}

}
