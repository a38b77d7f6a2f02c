/*
 * Defines the photo items that each application kind requires and builds a fresh list of them for
 * each kind. Each item pairs a display label with an AuthType and inherits a path from UserImage;
 * an item counts as done once that path is non-empty. getItemsByKind maps kinds 0, 1 and 2 to the
 * self, relational and company lists, and any other kind to an empty list.
 */
package com.sytenia.neighborhood.myself.vipmonth;

import android.text.TextUtils;

import com.sytenia.neighborhood.model.user.UserImage;

import java.util.ArrayList;

public class VipAuthHelper {
     /**
      * Each constant carries an int code from 1 to 9. The form matches items by the constant
      * itself when it builds request fields.
      */
     enum AuthType {
        OWNER_ID_FRONT(1),
        OWNER_ID_BACK(2),
        DRIVING_LICENSE(3),
        STALL_PHOTO(4),
        BUSINESS_LICENSE(5),
        VEHICLE_OWNER_SHIP(6),
        KINSFOLK_FRONT(7),
        KINSFOLK_BACK(8),
        KINSHIP_SIGN(9);

        int type;

        AuthType(int type) {
            this.type = type;
        }
    }

     /**
      * A photo slot whose inherited path is set when the user picks or takes a picture; that path
      * is what isAuthSuccess checks.
      */
     static class AuthItem extends UserImage {
        private String name;
        private AuthType authType;

        public AuthType getAuthType() {
            return authType;
        }

        public void setAuthType(AuthType authType) {
            this.authType = authType;
        }

        AuthItem(String name, AuthType authType) {
            this.name = name;
            this.authType = authType;
        }

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }

        /**
         * Only a non-null, non-empty path counts; whether the file exists is not checked.
         */
        public boolean isAuthSuccess() {
            return !TextUtils.isEmpty(getPath());
        }
    }

    /**
     * Returns four new items on every call, so edits made on one screen do not leak into another
     * list.
     */
    public static ArrayList<AuthItem> vipSelfAuth() {
        ArrayList<AuthItem> authItems = new ArrayList<>(2);
        authItems.add(new AuthItem("身份证正面照片", AuthType.OWNER_ID_FRONT));
        authItems.add(new AuthItem("身份证反面照片", AuthType.OWNER_ID_BACK));
        authItems.add(new AuthItem("行驶证", AuthType.DRIVING_LICENSE));
        authItems.add(new AuthItem("车位拍照", AuthType.STALL_PHOTO));
        return authItems;
    }

    /**
     * Kind 1 adds the relative's ID card front and back to the owner items. The signed relation
     * proof is not in this list; it is appended at upload time.
     */
    public static ArrayList<AuthItem> vipRelationalAuth() {
        ArrayList<AuthItem> authItems = new ArrayList<>(2);
        authItems.add(new AuthItem("业主身份证正面照片", AuthType.OWNER_ID_FRONT));
        authItems.add(new AuthItem("业主身份证反面照片", AuthType.OWNER_ID_BACK));
        authItems.add(new AuthItem("家属身份证正面照片", AuthType.KINSFOLK_FRONT));
        authItems.add(new AuthItem("家属身份证反面照片", AuthType.KINSFOLK_BACK));
        authItems.add(new AuthItem("行驶证", AuthType.DRIVING_LICENSE));
        authItems.add(new AuthItem("车位拍照", AuthType.STALL_PHOTO));
        return authItems;
    }

    /**
     * Kind 2 returns six items, adding a business license and proof of vehicle ownership.
     */
    public static ArrayList<AuthItem> vipCompanyAuth() {
        ArrayList<AuthItem> authItems = new ArrayList<>(2);
        authItems.add(new AuthItem("业主身份证正面照片", AuthType.OWNER_ID_FRONT));
        authItems.add(new AuthItem("业主身份证反面照片", AuthType.OWNER_ID_BACK));
        authItems.add(new AuthItem("公司行驶证", AuthType.DRIVING_LICENSE));
        authItems.add(new AuthItem("车位拍照", AuthType.STALL_PHOTO));
        authItems.add(new AuthItem("营业执照", AuthType.BUSINESS_LICENSE));
        authItems.add(new AuthItem("车辆归属证明", AuthType.VEHICLE_OWNER_SHIP));
        return authItems;
    }

    /**
     * Example: authKind 1 returns the six relational items, while 3 or -1 returns an empty list.
     */
    static ArrayList<AuthItem> getItemsByKind(int authKind) {
        if (0 == authKind) {
            return vipSelfAuth();
        } else if (1 == authKind) {
            return vipRelationalAuth();
        } else if (2 == authKind) {
            return vipCompanyAuth();
        }
        return new ArrayList<>();
    }
}
