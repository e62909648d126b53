/*
 * Shows one question bank taken from the host activity's intent and lets the user buy or download
 * it. Buying starts PayActivity for a result. When a download link comes back, it is stored on the
 * book and the buttons switch from buy to download. Downloading goes through DownloaderUtil, and
 * on success the listener writes the book's metadata into the local database, adding a new row or
 * updating an existing one. updateBtn is the single place that sets both buttons' state from
 * whether a download URL is present.
 */
package com.ixlalor.bankstore;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import com.ixlalor.R;
import com.ixlalor.bankstore.pay.PayActivity;
import com.ixlalor.base.BaseFragment;
import com.ixlalor.db.data.BookOperator;
import com.ixlalor.downloader.DownloaderUtil;
import com.ixlalor.downloader.IDownloadLIstener;
import com.ixlalor.entity.BankStoreEntity;
import com.ixlalor.entity.DBBookEntity;
import com.ixlalor.util.ImageloadUtil;

public class BankStoreDetailFragment extends BaseFragment {

    private BankStoreEntity bookData;
    private ImageView       pic;
    private TextView        name;
    private TextView        price;
    private Button          buy;
    private Button          downLoad;
    /**
     * Intent extra key under which BankStoreFragment puts the Serializable BankStoreEntity that
     * initData reads back.
     */
    public static final String KEY_BOOK_INFO = "book.info";
    /**
     * REQUEST_CODE marks the PayActivity launch. RESULT_CODE is the result code that
     * onActivityResult treats as a finished payment.
     */
    public static final int    REQUEST_CODE  = 1000;
    public static final int    RESULT_CODE   = 200;

    public static BankStoreDetailFragment instance() {
        return new BankStoreDetailFragment();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View v = inflater.inflate(R.layout.fragment_bankstoredetail, null);
        // initData must run before initBody, because initBody reads bookData right away to fill
        // the views.
        initData();
        initBody(v);
        return v;
    }

    @Override
    protected void initData() {
        Intent intent = getActivity().getIntent();
        // The host activity must have been started with extras that hold a BankStoreEntity under
        // KEY_BOOK_INFO.
        bookData = (BankStoreEntity) intent.getExtras().getSerializable(KEY_BOOK_INFO);
    }
    /**
     * Copies the book's metadata into a database entity, then inserts it if no row with this book
     * id exists, or updates the existing row otherwise.
     */
    private void saveDataToDB(){
      DBBookEntity entity = new DBBookEntity();
      entity.setBookId(bookData.getId());
      entity.setBookName(bookData.getText());
      entity.setExamTime(bookData.getExamTime());
      entity.setTotalScore(bookData.getTotalScore());
      entity.setVersion(bookData.getVersion());
      entity.setCountTF(bookData.getCountTF());
      entity.setCountSC(bookData.getCountSC());
      entity.setCountMC(bookData.getCountMC());
      entity.setCountAnlz(bookData.getCountAnlz());
      
      BookOperator opt = new BookOperator();
      // The lookup by id is what keeps a repeated download from creating a second row for the same
      // book.
      DBBookEntity dbData = opt.queryById(bookData.getId())  ;
      if (dbData == null){
          opt.addOneRecord(entity);
        }else{
            opt.update(entity);
        }
      
    }

    @Override
    protected void initBody(View v) {
        pic = (ImageView) v.findViewById(R.id.bankstore_detail_pic);
        name = (TextView) v.findViewById(R.id.bankstore_detail_name);
        price = (TextView) v.findViewById(R.id.bankstore_detail_price);
        buy = (Button) v.findViewById(R.id.bankstore_detail_buy);
        downLoad = (Button) v.findViewById(R.id.bankstore_detail_load);
        // 绑定UI相关
        name.setText(bookData.getText());
        price.setText(bookData.getPrice());
        ImageloadUtil.getImageLoader(getActivity()).loadImage(bookData.getImgUrl(), pic, false);
        // Sends the book id and price to PayActivity. startActivityForResult is called on the
        // fragment, so the result comes back to this fragment's onActivityResult.
        buy.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                Intent intent = new Intent();
                intent.putExtra("id", bookData.getId());
                intent.putExtra("price", bookData.getPrice());
                intent.setClass(getActivity(), PayActivity.class);
                startActivityForResult(intent, REQUEST_CODE);
            }
        });
        // Each click makes a new DownloaderUtil with a listener that saves the book into the local
        // database only if the download succeeds.
        downLoad.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                String bookId = bookData.getId();
                String bookName = bookData.getText();
                DownloaderUtil up = new DownloaderUtil(getActivity());
                up.setListener(new OnBookDownLoadListener());
                // Uses the current bookData URL, which onActivityResult may have filled in after a
                // purchase.
                up.downloadFile(bookData.getDownloadUrl(), bookId, bookName);
            }
        });
        // 更新状态
        updateBtn(bookData.getDownloadUrl());
    }

    // 根据是否有下载连接来更改相关按钮的能否点击不合显示
    private void updateBtn(String downUrl) {
        // A non-empty URL counts as already bought. The buy button is disabled and removed from
        // the layout with GONE, and the download button is enabled and shown.
        if (!TextUtils.isEmpty(downUrl)) {// 如果已经购买过，即拿到下载连接
            buy.setEnabled(false);
            buy.setClickable(false);
            downLoad.setEnabled(true);
            downLoad.setEnabled(true);
            buy.setText(getString(R.string.bankstore_detail_buyed));
            downLoad.setText(R.string.bankstore_detail_load);
            downLoad.setBackgroundResource(R.drawable.bankstore_detail_buy);
            buy.setVisibility(View.GONE);
            downLoad.setVisibility(View.VISIBLE);
        } else {
            // With no URL, the download button is hidden with INVISIBLE, so it keeps its space,
            // and disabled. The buy button is enabled with the buy label.
            downLoad.setEnabled(false);
            downLoad.setEnabled(false);
            downLoad.setVisibility(View.INVISIBLE);
            buy.setEnabled(true);
            buy.setClickable(true);
            buy.setText(getString(R.string.bankstore_detail_buy));
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Only a result for the payment request with RESULT_CODE changes the UI; any other request
        // or result code is passed straight to super.
        if (requestCode == REQUEST_CODE) {
            if (resultCode == RESULT_CODE) {
                String downurl = data.getStringExtra("down_url");
                // An empty or missing down_url keeps the buy state. A non-empty one is saved on
                // bookData first, so a later download click uses it, and then the buttons switch.
                if (TextUtils.isEmpty(downurl)) {
                    updateBtn(downurl);
                } else { // 更新购买相关的UI
                    bookData.setDownloadUrl(downurl);
                    updateBtn(downurl);
                }
            }
        }
        super.onActivityResult(requestCode, resultCode, data);
    }
    /**
     * Download callback; a failed download leaves the database unchanged.
     */
    public class OnBookDownLoadListener implements IDownloadLIstener{

        @Override
        public void downLoadOver(boolean isSuccess) {
            if (isSuccess){
                saveDataToDB();
        }}
        
    }

}
