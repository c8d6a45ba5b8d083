package com.renrotix.stampcollections;

/** Automatically generated file. DO NOT MODIFY */
public final class R {
    public static final class array {
        public static final int dropdown=0x7f070000;
    }
    public static final class attr {
        public static final int adSize=0x7f010000;
        public static final int adUnitId=0x7f010001;
    }
    public static final class color {
        public static final int screen_background=0x7f050000;
    }
    public static final class drawable {
        public static final int about=0x7f020000;
        public static final int about_icon=0x7f020001;
        public static final int add=0x7f020002;
        public static final int addimages=0x7f020003;
        public static final int appicon=0x7f020004;
        public static final int background=0x7f020005;
        public static final int black=0x7f02001a;
        public static final int collection=0x7f020006;
        public static final int delete=0x7f020007;
        public static final int detail=0x7f020008;
        public static final int greenheader=0x7f020009;
        public static final int gridimages=0x7f02000a;
        public static final int icon=0x7f02000b;
        public static final int images=0x7f02000c;
        public static final int list=0x7f02000d;
        public static final int list_header=0x7f02000e;
        public static final int plusg=0x7f02000f;
        public static final int plusgg=0x7f020010;
        public static final int plussingh=0x7f020011;
        public static final int save=0x7f020012;
        public static final int search=0x7f020013;
        public static final int searchdownload=0x7f020014;
        public static final int searchg=0x7f020015;
        public static final int splash=0x7f020016;
        public static final int stampbackground=0x7f020017;
        public static final int title_bar=0x7f020018;
        public static final int white=0x7f020019;
    }
    public static final class id {
        public static final int BANNER=0x7f040000;
        public static final int DateOfPublish=0x7f04001a;
        public static final int Description=0x7f04001d;
        public static final int Email=0x7f04000e;
        public static final int GridItem=0x7f04002d;
        public static final int Header=0x7f040035;
        public static final int IAB_BANNER=0x7f040002;
        public static final int IAB_LEADERBOARD=0x7f040003;
        public static final int IAB_MRECT=0x7f040001;
        public static final int ImageView01=0x7f040039;
        public static final int LinearLayout01=0x7f040032;
        public static final int LinearLayout02=0x7f04003b;
        public static final int LinearLayout03=0x7f04003e;
        public static final int LinearLayout04=0x7f040041;
        public static final int LinearLayout05=0x7f040044;
        public static final int LinearLayout06=0x7f040049;
        public static final int LinearLayout07=0x7f04004b;
        public static final int LinearLayoutHead=0x7f040038;
        public static final int LinearLayoutScroll=0x7f040013;
        public static final int LinearLayout_hide=0x7f040034;
        public static final int MyGrid=0x7f040031;
        public static final int ScrollView01=0x7f040014;
        public static final int StampName=0x7f040015;
        public static final int abc=0x7f040057;
        public static final int adView=0x7f040021;
        public static final int bannerImage=0x7f040054;
        public static final int btnBrowse=0x7f040018;
        public static final int btnReset=0x7f04001f;
        public static final int btnSave=0x7f04001e;
        public static final int btnStampImage=0x7f040017;
        public static final int btn_FromDisContinueDate=0x7f040050;
        public static final int btn_FromStartDate=0x7f04004e;
        public static final int btn_From_DiscontinueDate=0x7f04001c;
        public static final int btn_Reset=0x7f040053;
        public static final int btn_SearchAll=0x7f040052;
        public static final int btn_ToDisContinueDate=0x7f040051;
        public static final int btn_ToStartDate=0x7f04004f;
        public static final int buttonLayout=0x7f04002a;
        public static final int cancelButton=0x7f04002c;
        public static final int date=0x7f040025;
        public static final int day=0x7f040029;
        public static final int delete_Stamp=0x7f04004a;
        public static final int ed_Country=0x7f04001b;
        public static final int ed_Place=0x7f04004d;
        public static final int ed_StampPlace=0x7f040019;
        public static final int ed_country=0x7f04004c;
        public static final int examplegallery=0x7f040037;
        public static final int grid_item_image=0x7f04002e;
        public static final int grid_item_text=0x7f04002f;
        public static final int gridview=0x7f040030;
        public static final int i1=0x7f040055;
        public static final int image1=0x7f040016;
        public static final int lineItem=0x7f04000f;
        public static final int linearLayout=0x7f040010;
        public static final int linearLayoutTab=0x7f040056;
        public static final int linlaychhosedate=0x7f040023;
        public static final int linlaytwitbtn=0x7f040022;
        public static final int list=0x7f040020;
        public static final int month=0x7f040024;
        public static final int nameMessage=0x7f040028;
        public static final int okButton=0x7f04002b;
        public static final int scrollviewabout=0x7f040004;
        public static final int supportlink=0x7f04000a;
        public static final int supportlinknext=0x7f04000c;
        public static final int textLine=0x7f040012;
        public static final int textLine2=0x7f040011;
        public static final int tv_1_0_0=0x7f040008;
        public static final int tv_LSD=0x7f04000b;
        public static final int tv_Long=0x7f04000d;
        public static final int tv_about=0x7f040006;
        public static final int tv_about_LSD2LATLONG_1_0_0=0x7f040007;
        public static final int tv_copyright=0x7f040009;
        public static final int tv_i=0x7f040005;
        public static final int txtHeader=0x7f040036;
        public static final int txt_stamp=0x7f040033;
        public static final int txt_stampCountry=0x7f040040;
        public static final int txt_stampCountryc=0x7f04003f;
        public static final int txt_stampDescription=0x7f040048;
        public static final int txt_stampDescriptionsd=0x7f040047;
        public static final int txt_stampDisDate=0x7f040046;
        public static final int txt_stampDisDatedd=0x7f040045;
        public static final int txt_stampN=0x7f04003a;
        public static final int txt_stampPlace=0x7f04003d;
        public static final int txt_stampPlaceP=0x7f04003c;
        public static final int txt_stampPubDate=0x7f040043;
        public static final int txt_stampPubDatepd=0x7f040042;
        public static final int widget28=0x7f040027;
        public static final int year=0x7f040026;
    }
    public static final class layout {
        public static final int about=0x7f030000;
        public static final int adaptor_content=0x7f030001;
        public static final int addstamp=0x7f030002;
        public static final int copyofaddstamp=0x7f030003;
        public static final int customlist=0x7f030004;
        public static final int datepickeraddstamp=0x7f030005;
        public static final int dialog=0x7f030006;
        public static final int greenround=0x7f030007;
        public static final int grid_item=0x7f030008;
        public static final int gridfirst=0x7f030009;
        public static final int gridmain=0x7f03000a;
        public static final int help=0x7f03000b;
        public static final int main=0x7f03000c;
        public static final int round=0x7f03000d;
        public static final int search=0x7f03000e;
        public static final int searchresult=0x7f03000f;
        public static final int splash=0x7f030010;
        public static final int tabmain=0x7f030011;
    }
    public static final class string {
        public static final int Country=0x7f060007;
        public static final int Email=0x7f06000d;
        public static final int app_name=0x7f060006;
        public static final int copyrighted=0x7f06000f;
        public static final int delete=0x7f060003;
        public static final int developersname=0x7f06000a;
        public static final int hello=0x7f060005;
        public static final int mailidforsupport=0x7f060009;
        public static final int package_str=0x7f060004;
        public static final int post=0x7f060002;
        public static final int request=0x7f060000;
        public static final int str_Disclamier=0x7f06000b;
        public static final int str_stampcollection=0x7f060008;
        public static final int support=0x7f06000c;
        public static final int technicalsupport=0x7f06000e;
        public static final int txt_help=0x7f060010;
        public static final int upload=0x7f060001;
    }
    public static final class styleable {
        /** Attributes that can be used with a GalleryTheme. */
        public static final int[] GalleryTheme = {
            0x0101004c
        };
        /** Offset of android:galleryItemBackground in {@link #GalleryTheme}. */
        public static final int GalleryTheme_android_galleryItemBackground = 0;
        /** Attributes that can be used with a com_google_ads_AdView. */
        public static final int[] com_google_ads_AdView = {
            0x7f010000, 0x7f010001
        };
        /** Offset of adSize in {@link #com_google_ads_AdView}. */
        public static final int com_google_ads_AdView_adSize = 0;
        /** Offset of adUnitId in {@link #com_google_ads_AdView}. */
        public static final int com_google_ads_AdView_adUnitId = 1;
    };
}
