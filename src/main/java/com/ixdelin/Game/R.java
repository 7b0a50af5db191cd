package com.ixdelin.Game;

/**
 * 这个类在编译时自动生成。
 * 它包含对您在 “res” 目录下找到的所有资源的索引。
 * 通过生成内部类，将每种资源类型都作为一个子类，并且将您创建的每个资源生成为一个静态整数。
 */
public final class R {
	public static final class color {
		public static final int gc_black=0x7f070000;
		public static final int gc_gray=0x7f070001;
		public static final int gc_green=0x7f070002;
		public static final int gc_light_green=0x7f070003;
		public static final int gc_white=0x7f070004;
	}
	public static final class dimen {
		public static final int activity_horizontal_margin=0x7f060000;
		public static final int activity_vertical_margin=0x7f060001;
	}
	public static final class drawable {
		public static final int dialog_cm=0x7f020001;
		public static final int ic_launcher=0x7f020015;
	}
	public static final class id {
		public static final int action_settings=0x7f0a0027;
		public static final int advImage=0x7f0a0015;
		public static final int n_content=0x7f0a0014;
		public static final int notification_content=0x7f0a0025;
		public static final int notification_img=0x7f0a0024;
		public static final int text=0x7f0a0016;
	}
	public static final class layout {
		public static final int activity_main=0x7f030000;
		public static final int layout_remoteviews=0x7f030004;
		public static final int notification_message_pic=0x7f030009;
	}
	public static final class menu {
		public static final int main=0x7f090000;
	}
	public static final class raw {
		public static final int opening_sound=0x7f040000;
	}
	public static final class string {
		public static final int action_settings=0x7f080000;
		public static final int app_name=0x7f080001;
		public static final int g_class_name=0x7f080002;
		public static final int hello_world=0x7f080126;
	}
	public static final class style {
		public static final int AppBaseTheme=0x7f050000;
		public static final int AppTheme=0x7f050001;
	}
}
