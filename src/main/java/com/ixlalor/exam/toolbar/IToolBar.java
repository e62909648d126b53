package com.ixlalor.exam.toolbar;

/**
 * 底部工具条操作接口
 * 
 */
public interface IToolBar {

    /**
     * 在进入Activity和采取操作时同步更新页数指示
     *
     * @param curIndex  在初次进入是为0，即第一题
     * @param totalPage 总页数
     */
    void notiyfyExamInfo(int curIndex, int totalPage);

    /**
     * 更新收藏状态
     *
     * @param status true为收藏 false为未收藏
     */
    void notiyfyCollectionStatus(boolean status);
}
