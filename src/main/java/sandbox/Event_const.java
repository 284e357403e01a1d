package sandbox;

public class Event_const {
    //动画事件
    //动画事件的起始索引
    public static final int EID_2=0;
    public static final int EID_3=1;

    public static final int ANIM_EVENT_COUNT=2;

    //对话事件
    public static final int EID_DIALOGTEST=ANIM_EVENT_COUNT+0;

    //创建对话事件
    public static final int SET_DIALOG_EVENT=4;

    public static final int EID_DIAL2=3;



    //固定事件 item 启动固定事件
    public static final int EID_HOLDING_TOP=0;

    public static final int EID_HOLDING_BOTTOM=0;



    //事件类型定义
    //类型0 动画 循环
    public static final byte TYP_ANIM_LOOP=0b00000000;
    //类型1 动画 不循环
    public static final byte TYP_ANIM_NOT_LOOP=0b00000001;
    //类型2 对话
    public static final byte TYP_DIALOG=0b00000010;
}
