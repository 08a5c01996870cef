/*
 * Holds a user's id, email, name, image URL, premium status and purchase and expiry values, all as
 * strings with plain getters and setters.
 */
package wedding.card.maker.Models;

import java.io.Serializable;

public class UserModel implements Serializable {
    private String uid;
    private String email,name,imageUrl;
    private String isPremiumUser;
    /**
     * expiry and purchasedDate are plain strings; no format is checked or parsed here.
     */
    private String expiry,purchasedDate;

    /**
     * imageUrl comes last here although it is declared with email and name, so callers must follow
     * this parameter order.
     */
    public UserModel(String uid, String email, String name, String isPremiumUser, String expiry, String purchasedDate, String imageUrl) {
        this.uid = uid;
        this.email=email;
        this.name=name;
        this.isPremiumUser = isPremiumUser;
        this.expiry = expiry;
        this.purchasedDate = purchasedDate;
        this.imageUrl = imageUrl;
    }

    public String getUid() {
        return uid;
    }

    public void setUid(String uid) {
        this.uid = uid;
    }

    public String getEmail() {
        return email;
    }

    public void setEmail(String email) {
        this.email = email;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    /**
     * Returns the stored string, not a boolean, despite the is prefix; its setter is named
     * setPremiumUser.
     */
    public String isPremiumUser() {
        return isPremiumUser;
    }

    public void setPremiumUser(String premiumUser) {
        isPremiumUser = premiumUser;
    }

    public String getExpiry() {
        return expiry;
    }

    public void setExpiry(String expiry) {
        this.expiry = expiry;
    }

    public String getPurchasedDate() {
        return purchasedDate;
    }

    public void setPurchasedDate(String purchasedDate) {
        this.purchasedDate = purchasedDate;
    }

    public String getImageUrl() {
        return imageUrl;
    }

    public void setImageUrl(String imageUrl) {
        this.imageUrl = imageUrl;
    }
}
