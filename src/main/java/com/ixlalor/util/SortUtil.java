package com.ixlalor.util;

import com.ixlalor.db.data.BookOperator;
import com.ixlalor.entity.DBBookEntity;
import com.ixlalor.entity.ExamEntity;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class SortUtil
{
    /**
     * Groups questions by type and shuffles each group. It then takes the per-type counts stored
     * for the book, in the order judged, single, multi, analysis. If a stored count is larger than
     * its group, the whole group is taken. If the book is not found, the result is empty.
     */
    public static List<ExamEntity> getExamList(String bookId, List<ExamEntity> sourceList)
    {
        List<ExamEntity> judged = new ArrayList<ExamEntity>();
        List<ExamEntity> single = new ArrayList<ExamEntity>();
        List<ExamEntity> mutil = new ArrayList<ExamEntity>();
        List<ExamEntity> analysis = new ArrayList<ExamEntity>();
        //拆分数据
        for (ExamEntity e : sourceList)
        {
            // Types other than these four are dropped.
            switch (e.getType())
            {
                case Judged:
                    judged.add(e);
                    break;
                case Single:
                    single.add(e);
                    break;
                case Multi:
                    mutil.add(e);
                    break;
                case Analysis:
                    analysis.add(e);
                    break;
            }
        }

        //打乱顺序
        Collections.shuffle(judged);
        Collections.shuffle(single);
        Collections.shuffle(mutil);
        Collections.shuffle(analysis);

        //添加
        List<ExamEntity> returnList = new ArrayList<ExamEntity>();

        //从本地数据库上抽取数字
        BookOperator opt = new BookOperator();
        DBBookEntity bookInfo = opt.queryById(bookId);

        if (bookInfo != null)
        {
            for (int i = 0; i < bookInfo.getCountTF() && i < judged.size(); i++)
            {
                returnList.add(judged.get(i));
            }

            for (int i = 0; i < bookInfo.getCountSC() && i < single.size(); i++)
            {
                returnList.add(single.get(i));
            }

            for (int i = 0; i < bookInfo.getCountMC() && i < mutil.size(); i++)
            {
                returnList.add(mutil.get(i));
            }

            for (int i = 0; i < bookInfo.getCountAnlz() && i < analysis.size(); i++)
            {
                returnList.add(analysis.get(i));
            }
        }
        return returnList;
    }
}
