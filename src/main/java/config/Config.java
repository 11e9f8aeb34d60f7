package config;

/**
 * <p>描述：错误上报地址（task.MyTask 以 GET err=... 发送）
 */
public class Config {
    public static final String NO_ALI_CALLBACK = "http://api.bookapp.example/Book_mfapp/no_ali_callback";
}
