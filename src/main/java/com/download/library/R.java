package com.download.library;

public final class R {
    private R() {

    }

    public static final class string {
        public static final int download_click_open = 2131886495;
        public static final int download_coming_soon_download = 2131886496;
        public static final int download_current_downloaded_length = 2131886497;
        public static final int download_current_downloading_progress = 2131886498;
        public static final int download_download_fail = 2131886499;
        public static final int download_file_download = 2131886500;
        public static final int download_paused = 2131886501;
        public static final int download_tips = 2131886503;
        public static final int download_trickter = 2131886504;

        private string() {
        }
    }

    public static final class xml {
        public static final int download_files_public = 2132082690;

        private xml() {
        }
    }

}
