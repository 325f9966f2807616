package com.eldatia.marrylove.entity;

import com.eldatia.marrylove.entity.model.UserInfoModel;

/**
 * The broker record of getExtendInfo's items.brokers. It is UserInfoModel.Items.Brokers under
 * this name, so AuthFinishedActivity reads the "mBrokersBean" extra as that type whichever
 * screen sent it.
 */
public class BrokersBean extends UserInfoModel.Items.Brokers {
}
