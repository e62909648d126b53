package com.ixlalor.entity;

/**
 * 提交绑定的信息
 */
public class AddBankEntity {
}
