/*
 * Bridges game requests to the QuickSDK: handleGameRequest dispatches on an action string to init,
 * login, pay, exit, account-center, logout and role-reporting calls. Payment takes two steps. The
 * pay action adds the platform id to the bundle, parses it and asks the game server for an order
 * through getOrder. The callback then hands the returned order to pay, which builds role and order
 * objects from getUserInfo. Role reporting reads the same user info plus the type and createTime
 * bundle entries, and every SDK call uses GameUtils.MainGame() as its activity.
 */
package com.jallalix.mt.quick;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.os.Bundle;

import com.quicksdk.Extend;
import com.quicksdk.Payment;
import com.quicksdk.QuickSDK;
import com.quicksdk.Sdk;
import com.quicksdk.User;
import com.quicksdk.entity.GameRoleInfo;
import com.quicksdk.entity.OrderInfo;
import com.ssplay.base.AccountPlatform;
import com.ssplay.base.GameUtils;

public class AccountPlatformImpl extends AccountPlatform {

	/**
	 * Runs only from the getOrder callback, and the server's order string is used both as the CP
	 * order id and as the extras parameter.
	 */
	private void pay(String order)
	{
        GameRoleInfo gameRoleInfo = new GameRoleInfo();// 角色信息
        gameRoleInfo.setServerID(getUserInfo().getServerId());//服务器id
        gameRoleInfo.setServerName(getUserInfo().getServerName());//服务器名称
        gameRoleInfo.setGameRoleName(getUserInfo().getRoleName());//角色名称
        gameRoleInfo.setGameRoleID(getUserInfo().getRoleId());//角色id
        gameRoleInfo.setGameUserLevel(getUserInfo().getRoleLevel());//角色等级
        // Vip level, balance and party name are sent empty here, while the analytics branch fills
        // them from user info.
        gameRoleInfo.setVipLevel("");//vip等级
        gameRoleInfo.setGameBalance("");//角色游戏币余额
        gameRoleInfo.setPartyName("");//帮派名称
        String product_id = getUserInfo().getProductId();

        OrderInfo orderInfo = new OrderInfo();
        orderInfo.setCpOrderID(order);//订单号
        String productName = getUserInfo().getProductName();
        // With no product name set, one is derived from the price: a price of 6 gives 60 followed
        // by the suffix, and ids 101 and 102 replace that with their fixed names.
        if (productName.equals("")) {
        	productName += getUserInfo().getPrice() * 10 + "符石";
        	
        	if (getUserInfo().getProductId().equals("101")) {
        		productName = "月卡";
        	}
        	else if (getUserInfo().getProductId().equals("102")) {
        		productName =  "永久卡";
        	}
        	
        }
        // Ids 101 and 102 buy a single item; any other id buys price times ten, so a price of 6
        // gives a count of 60.
        if (product_id.equals("101"))
        {
        	orderInfo.setCount(1);//月卡
        }
        else if (product_id.equals("102"))
        {
        	orderInfo.setCount(1);//永久卡
        }
        
        else {
        	orderInfo.setCount(getUserInfo().getPrice() * 10);
        }
        
        orderInfo.setGoodsName(productName);
        orderInfo.setAmount(getUserInfo().getPrice());//金额

        // The numeric product id is zero-padded to four digits, so "7" becomes
        // com.jallalix.mt.0007; a non-numeric id makes Integer.valueOf throw
        // NumberFormatException.
        orderInfo.setGoodsID(String.format("com.jallalix.mt.%04d", Integer.valueOf(product_id)));
        orderInfo.setExtrasParams(order);
        

        Payment.getInstance().pay(GameUtils.MainGame(), orderInfo, gameRoleInfo);

	}
	@Override
	public void handleGameRequest(final String action, Bundle params) {
		// Superclass handling runs first for every action, before the branch for that action.
		super.handleGameRequest(action, params);
		if (action.equals("init"))
		{
			GameUtils.showMsg("AccountPlatformimpl on game event ... init");
			// GameInited is called in both branches, but the platform id and init result are
			// reported only when the SDK has already initialised.
			if (GameUtils.isSDKInited())
			{
				responsePlatformInitOK(userInfo.getPlatformID(), GameUtils.isSDKInitSuccess());
				GameUtils.GameInited();
			}
			else
			{
				GameUtils.GameInited();
			}
		}
		else if (action.equals("login"))
		{
            User.getInstance().login(GameUtils.MainGame());//登录接口

		}
		else if (action.equals("pay"))
		{
			// The platform id must be in the bundle before parsePayData and the order request, and
			// payment starts only when the server's order reaches the callback.
			params.putString("platform", getUserInfo().getPlatformID());
			parsePayData(params);
			getOrder("http://game-server.example:8086/index.php/Payquick/getorder", params, new IGetOrder() {
				@Override
				public void onGetOrder(String order) {
					pay(order);
				}
			});
			
            
		}
		else if (action.equals("exit"))
		{
            // When the SDK shows no exit dialog of its own, a confirm dialog is shown and only its
            // positive button exits; the negative button has no listener and just closes the
            // dialog.
            if (QuickSDK.getInstance().isShowExitDialog()) {
                Sdk.getInstance().exit(GameUtils.MainGame());

            }else{
                //不使用SDK退出框，自定义退出弹框
                new AlertDialog.Builder(GameUtils.MainGame()).setTitle("退出").setMessage("是否退出游戏?")
                        .setPositiveButton("确定", new DialogInterface.OnClickListener(){
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                Sdk.getInstance().exit(GameUtils.MainGame());
                            }
                        }).setNegativeButton("取消", null).show();
            }
		}
		else if (action.equals("showAccountCenter"))
		{
            // Falls back to takeLogout when extended function 102 is not supported.
            if (Extend.getInstance().isFunctionSupported(102)) {
                Extend.getInstance().callFunction(GameUtils.MainGame(), 102);
            }	
            else {
            	takeLogout();
			}          
		}
		else if (action.equals("logout"))
		{
			User.getInstance().logout(GameUtils.MainGame());
		}
		else if (action.equals("analytics"))
		{
            //角色信息上报接口
		    //type为logout和enter_game时不上报
	        if ((params.getString("type").equals("logout"))
	                || (params.getString("type").equals("enter_game"))
                    || (getUserInfo().getRoleName().equals("NewPlayer" + getUserInfo().getRoleId()))
                    ){
	            // Logout and enter_game reports are dropped, and so are roles still named
	            // NewPlayer followed by their role id.
	            return;
	        } else {
	            GameRoleInfo gameRoleInfo = new GameRoleInfo();//角色信息
	            gameRoleInfo.setServerID(getUserInfo().getServerId());//服务器id
	            gameRoleInfo.setServerName(getUserInfo().getServerName());//服务器名称
	            gameRoleInfo.setGameRoleName(getUserInfo().getRoleName());//角色名称
	            gameRoleInfo.setGameRoleID(getUserInfo().getRoleId());//角色id
	            gameRoleInfo.setGameUserLevel(getUserInfo().getRoleLevel());//角色等级
	            gameRoleInfo.setVipLevel(getUserInfo().getVipLevel());//vip等级
	            gameRoleInfo.setGameBalance(getUserInfo().getGameBalance());//角色游戏币余额
	            gameRoleInfo.setPartyName(getUserInfo().getPartyName());//帮派名称
                // createTime is passed on unchanged from the bundle and echoed through showMsg.
                String timeNow = params.getString("createTime");
                gameRoleInfo.setRoleCreateTime(timeNow);//角色创建时间
                GameUtils.showMsg("createTime: " + timeNow);
                boolean isNewRole = false;
                // Only a create_role report marks the role as new.
                if (params.getString("type").equals("create_role")) isNewRole = true;
	            User.getInstance().setGameRoleInfo(GameUtils.MainGame(), gameRoleInfo, isNewRole);        
	        }
		}
		else if (action.equals("analyticsStartSession"))
		{
		}
		
    }
}
