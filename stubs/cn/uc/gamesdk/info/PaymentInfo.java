// Stand-in for the UC game SDK's payment request.
package cn.uc.gamesdk.info;

/**
 * Only stores the values, and gives them to the SDK stub's log.
 */
public class PaymentInfo {

    public String customInfo;
    public String roleId;
    public String roleName;
    public float amount;

    public void setCustomInfo(String customInfo) {
        this.customInfo = customInfo;
    }

    public void setRoleId(String roleId) {
        this.roleId = roleId;
    }

    public void setRoleName(String roleName) {
        this.roleName = roleName;
    }

    public void setAmount(float amount) {
        this.amount = amount;
    }

    @Override
    public String toString() {
        return "customInfo " + customInfo + ", role " + roleId + " " + roleName + ", amount " + amount;
    }
}
