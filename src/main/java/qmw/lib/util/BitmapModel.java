/*
 * Plain holder that pairs a Bitmap with a byte output stream and the file name used when the image
 * is saved locally. It only stores and returns these values, with no checks or conversion.
 */
package qmw.lib.util;

import android.graphics.Bitmap;

import java.io.ByteArrayOutputStream;

public class BitmapModel {

    /**
     * bitmap对象
     */
    private Bitmap bitmap;

    /**
     * 输出流对象
     */
    private ByteArrayOutputStream outputStream;

    /**
     * 图片保存到本地时的文件名
     */
    private String fileName;

    public Bitmap getBitmap() {
        return bitmap;
    }

    public void setBitmap(Bitmap bitmap) {
        this.bitmap = bitmap;
    }

    public ByteArrayOutputStream getOutputStream() {
        return outputStream;
    }

    public void setOutputStream(ByteArrayOutputStream outputStream) {
        this.outputStream = outputStream;
    }

    public String getFileName() {
        return fileName;
    }

    public void setFileName(String fileName) {
        this.fileName = fileName;
    }
}
