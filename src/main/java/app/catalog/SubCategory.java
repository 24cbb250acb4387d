/*
 * Second-level categories, four per top-level category, each tying a parent CategoryType code to
 * its own id and an xhdpi asset icon. Groups appear in the same order as CategoryType's constants,
 * so the 52 values() fall in blocks of four: the block at ordinals 4i to 4i+3 belongs to the
 * CategoryType with ordinal i. Parent ids are read from CategoryType at class initialisation,
 * while the child ids are written out by hand.
 */
package app.catalog;

public enum SubCategory {
    // 女装
    STYPE_NVZ_DX(CategoryType.STYPE_Nvzhuang.code, 1,  "file:///android_asset/Resource/drawable-xhdpi/ic_nvz_dx.png"),
    /**
     * Nvzhuang has code 0, so under the code*1000+n rule its ids shrink to the bare indexes 1 to
     * 4; 3 / 1000 is 0, which still recovers the parent.
     */
    STYPE_NVZ_NK(CategoryType.STYPE_Nvzhuang.code, 2,  "file:///android_asset/Resource/drawable-xhdpi/ic_nvz_nk.png"),
    STYPE_NVZ_QZ(CategoryType.STYPE_Nvzhuang.code, 3,  "file:///android_asset/Resource/drawable-xhdpi/ic_nvz_qz.png"),
    STYPE_NVZ_TX(CategoryType.STYPE_Nvzhuang.code, 4,  "file:///android_asset/Resource/drawable-xhdpi/ic_nvz_tx.png"),
    // 美妆个护
    STYPE_MEI_MB(CategoryType.STYPE_Meizhuang.code,19001,  "file:///android_asset/Resource/drawable-xhdpi/ic_mei_mb.png"),
    /**
     * Meizhuang's code is 19, so these ids run 19001 to 19004; integer division 19002 / 1000 gives
     * 19 back.
     */
    STYPE_MEI_XF(CategoryType.STYPE_Meizhuang.code,19002,  "file:///android_asset/Resource/drawable-xhdpi/ic_mei_xf.png"),
    STYPE_MEI_HZ(CategoryType.STYPE_Meizhuang.code,19003,  "file:///android_asset/Resource/drawable-xhdpi/ic_mei_hz.png"),
    STYPE_MEI_BY(CategoryType.STYPE_Meizhuang.code,19004,  "file:///android_asset/Resource/drawable-xhdpi/ic_mei_jf.png"),
    // 内衣
    STYPE_NEI_SY(CategoryType.STYPE_Neiyi.code, 7001,  "file:///android_asset/Resource/drawable-xhdpi/ic_nei_sy.png"),
    STYPE_NEI_WX(CategoryType.STYPE_Neiyi.code, 7002,  "file:///android_asset/Resource/drawable-xhdpi/ic_nei_wx.png"),
    STYPE_NEI_NK(CategoryType.STYPE_Neiyi.code, 7003,  "file:///android_asset/Resource/drawable-xhdpi/ic_nei_nk.png"),
    STYPE_NEI_WZ(CategoryType.STYPE_Neiyi.code, 7004,  "file:///android_asset/Resource/drawable-xhdpi/ic_nei_wz.png"),
    // 数码
    STYPE_SHU_SJ(CategoryType.STYPE_Shuma.code,20001,  "file:///android_asset/Resource/drawable-xhdpi/ic_shu_sj.png"),
    STYPE_SHU_PJ(CategoryType.STYPE_Shuma.code,20002,  "file:///android_asset/Resource/drawable-xhdpi/ic_shu_pj.png"),
    STYPE_SHU_JD(CategoryType.STYPE_Shuma.code,20003,  "file:///android_asset/Resource/drawable-xhdpi/ic_shu_jd.png"),
    STYPE_SHU_DN(CategoryType.STYPE_Shuma.code,20004,  "file:///android_asset/Resource/drawable-xhdpi/ic_shu_dn.png"),
    // 食品
    STYPE_SHI_XX(CategoryType.STYPE_Shipin.code, 12001,  "file:///android_asset/Resource/drawable-xhdpi/ic_shi_xx.png"),
    STYPE_SHI_SG(CategoryType.STYPE_Shipin.code, 12002,  "file:///android_asset/Resource/drawable-xhdpi/ic_shi_sg.png"),
    STYPE_SHI_YS(CategoryType.STYPE_Shipin.code, 12003,  "file:///android_asset/Resource/drawable-xhdpi/ic_shi_ys.png"),
    STYPE_SHI_YP(CategoryType.STYPE_Shipin.code, 12004,  "file:///android_asset/Resource/drawable-xhdpi/ic_shi_yp.png"),
    // 母婴
    STYPE_MUY_BY(CategoryType.STYPE_Muying.code, 6001,  "file:///android_asset/Resource/drawable-xhdpi/ic_muy_by.png"),
    STYPE_MUY_SA(CategoryType.STYPE_Muying.code, 6002,  "file:///android_asset/Resource/drawable-xhdpi/ic_muy_sa.png"),
    STYPE_MUY_SB(CategoryType.STYPE_Muying.code, 6003,  "file:///android_asset/Resource/drawable-xhdpi/ic_muy_sb.png"),
    STYPE_MUY_SC(CategoryType.STYPE_Muying.code, 6004,  "file:///android_asset/Resource/drawable-xhdpi/ic_muy_sc.png"),
    // 男装
    STYPE_MAN_DX(CategoryType.STYPE_Nanzhuang.code,1001,  "file:///android_asset/Resource/drawable-xhdpi/ic_man_dx.png"),
    /**
     * Nanzhuang's code is 1, giving ids 1001 to 1004; these must not be confused with Nvzhuang's
     * bare 1 to 4, which differ only by the added thousand.
     */
    STYPE_MAN_NK(CategoryType.STYPE_Nanzhuang.code,1002,  "file:///android_asset/Resource/drawable-xhdpi/ic_man_nk.png"),
    STYPE_MAN_SW(CategoryType.STYPE_Nanzhuang.code,1003,  "file:///android_asset/Resource/drawable-xhdpi/ic_man_sw.png"),
    STYPE_MAN_TX(CategoryType.STYPE_Nanzhuang.code,1004,  "file:///android_asset/Resource/drawable-xhdpi/ic_man_tx.png"),
    // 家装
    STYPE_JIA_ZP(CategoryType.STYPE_Jiazhuang.code, 17001,  "file:///android_asset/Resource/drawable-xhdpi/ic_jia_zp.png"),
    STYPE_JIA_CJ(CategoryType.STYPE_Jiazhuang.code, 17002,  "file:///android_asset/Resource/drawable-xhdpi/ic_jia_cj.png"),
    STYPE_JIA_QJ(CategoryType.STYPE_Jiazhuang.code, 17003,  "file:///android_asset/Resource/drawable-xhdpi/ic_jia_qj.png"),
    STYPE_JIA_BH(CategoryType.STYPE_Jiazhuang.code, 17004,  "file:///android_asset/Resource/drawable-xhdpi/ic_jia_bh.png"),
    // 图书
    STYPE_TUS_ZJ(CategoryType.STYPE_Tushu.code,13001,  "file:///android_asset/Resource/drawable-xhdpi/ic_tus_zj.png"),
    STYPE_TUS_KS(CategoryType.STYPE_Tushu.code,13002,  "file:///android_asset/Resource/drawable-xhdpi/ic_tus_ks.png"),
    STYPE_TUS_JN(CategoryType.STYPE_Tushu.code,13003,  "file:///android_asset/Resource/drawable-xhdpi/ic_tus_jn.png"),
    STYPE_TUS_DW(CategoryType.STYPE_Tushu.code,13004,  "file:///android_asset/Resource/drawable-xhdpi/ic_tus_dw.png"),
    // 鞋包
    STYPE_XIE_NVX(CategoryType.STYPE_Xiebao.code,16001,  "file:///android_asset/Resource/drawable-xhdpi/ic_xie_nv.png"),
    STYPE_XIE_NAX(CategoryType.STYPE_Xiebao.code,16002,  "file:///android_asset/Resource/drawable-xhdpi/ic_xie_nan.png"),
    STYPE_XIE_BB(CategoryType.STYPE_Xiebao.code,16003,  "file:///android_asset/Resource/drawable-xhdpi/ic_xie_bb.png"),
    STYPE_XIE_PS(CategoryType.STYPE_Xiebao.code,16004,  "file:///android_asset/Resource/drawable-xhdpi/ic_xie_ps.png"),
    // 运动
    STYPE_YUN_JS(CategoryType.STYPE_Huwai.code,4001,  "file:///android_asset/Resource/drawable-xhdpi/ic_yun_js.png"),
    STYPE_YUN_PB(CategoryType.STYPE_Huwai.code,4002,  "file:///android_asset/Resource/drawable-xhdpi/ic_yun_pb.png"),
    STYPE_YUN_YJ(CategoryType.STYPE_Huwai.code,4003,  "file:///android_asset/Resource/drawable-xhdpi/ic_yun_yj.png"),
    STYPE_YUN_HW(CategoryType.STYPE_Huwai.code,4004,  "file:///android_asset/Resource/drawable-xhdpi/ic_yun_hw.png"),
    // 成人
    STYPE_REN_NY(CategoryType.STYPE_Chengren.code,21001,  "file:///android_asset/Resource/drawable-xhdpi/ic_ren_ny.png"),
    STYPE_REN_VY(CategoryType.STYPE_Chengren.code,21002,  "file:///android_asset/Resource/drawable-xhdpi/ic_ren_vy.png"),
    STYPE_REN_QQ(CategoryType.STYPE_Chengren.code,21003,  "file:///android_asset/Resource/drawable-xhdpi/ic_ren_qq.png"),
    STYPE_REN_BY(CategoryType.STYPE_Chengren.code,21004,  "file:///android_asset/Resource/drawable-xhdpi/ic_ren_by.png"),
    // 车品
    STYPE_CHE_SP(CategoryType.STYPE_ChePin.code,18001,  "file:///android_asset/Resource/drawable-xhdpi/ic_che_sp.png"),
    STYPE_CHE_QJ(CategoryType.STYPE_ChePin.code,18002,  "file:///android_asset/Resource/drawable-xhdpi/ic_che_qj.png"),
    STYPE_CHE_CZ(CategoryType.STYPE_ChePin.code,18003,  "file:///android_asset/Resource/drawable-xhdpi/ic_che_cz.png"),
    STYPE_CHE_FZ(CategoryType.STYPE_ChePin.code,18004,  "file:///android_asset/Resource/drawable-xhdpi/ic_che_fz.png");

    /**
     * Copied from CategoryType.code when the enum loads; equals subCategoryId / 1000 for every
     * constant, e.g. 16003 / 1000 = 16 for STYPE_XIE_BB.
     */
    public int categoryId;

    /**
     * Unique across all constants, built as categoryId * 1000 + n with n from 1 to 4; the literals
     * are hard-coded, so changing a CategoryType code leaves these ids behind and breaks that
     * relation until they are edited too.
     */
    public int subCategoryId;

    /**
     * Looked up by this exact path, not derived from the constant name; STYPE_MEI_BY, for one,
     * points at ic_mei_jf.png.
     */
    public String iconUrl;

    /**
     * Takes the parent code as a plain int, so nothing checks that it names a real CategoryType or
     * that subCategoryId falls in that parent's thousand.
     */
    SubCategory(int categoryId,int subCategoryId, String iconUrl){
        this.categoryId = categoryId;
        this.subCategoryId = subCategoryId;
        this.iconUrl = iconUrl;
    }
}
