package com.ixlalor.entity;

/**
 * 提交反馈
 */
public class FeedBackEntity {
}
