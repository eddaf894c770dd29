package com.belvira.nft.config;

/**
 * Int codes overlap: ADMINSSION_CAR and DRESS are both 1, so the number alone cannot tell them
 * apart.
 */
public interface ProductConfig {

    String STR_SHARD = "SHARD"; // 碎片

    int SHOP = 0; // 商店
    int ADMINSSION_CAR = 1; // 入场车

    String STR_AVATAR_RING = "AVATAR_RING"; // 头像挂件
    int HEAD_RING = 2; // 头像挂件

    String STR_CHAT_BUBBLE = "CHAT_BUBBLE"; // 聊天气泡
    int CHAT_BUBBLE = 4; // 聊天气泡

    int DRESS = 1; // 装扮
    int MIC_CIRCLE = 3; // 麦圈

    int APPROACH_BANNER = 5; // 进场横幅
    String STR_COME_BANNER = "COME_BANNER";

    String STR_SOUND_BYTE = "SOUND_BYTE"; // 语录

    String STR_MOUNT = "MOUNT"; // 坐骑
}
