// Stand-in for RongCloud IMKit's io.rong.imkit.userinfo.RongUserInfoManager: user and group info from the app's providers, cached.
package io.rong.imkit.userinfo;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.CopyOnWriteArrayList;

import io.rong.imkit.userinfo.db.model.User;
import io.rong.imkit.userinfo.model.GroupUserInfo;
import io.rong.imlib.model.Group;
import io.rong.imlib.model.UserInfo;

/**
 * An id the cache lacks is asked of the app's provider once; what the provider returns, or what
 * the app later hands to refresh*Cache, is cached and reported to the observers.
 */
public class RongUserInfoManager {
    public interface UserInfoProvider {
        UserInfo getUserInfo(String userId);
    }

    public interface GroupInfoProvider {
        Group getGroupInfo(String groupId);
    }

    public interface UserDataObserver {
        void onUserUpdate(UserInfo info);

        void onGroupUpdate(Group group);

        void onGroupUserInfoUpdate(GroupUserInfo groupUserInfo);
    }

    private static final RongUserInfoManager INSTANCE = new RongUserInfoManager();

    private final Map<String, UserInfo> users = new HashMap<>();
    private final Map<String, Group> groups = new HashMap<>();
    private final Set<String> asked = new HashSet<>();
    private final Map<String, MutableLiveData<User>> userLiveData = new HashMap<>();
    private final List<UserDataObserver> observers = new CopyOnWriteArrayList<>();
    private UserInfoProvider userInfoProvider;
    private GroupInfoProvider groupInfoProvider;
    private boolean cacheUserInfo = true;
    private boolean cacheGroupInfo = true;

    public static RongUserInfoManager getInstance() {
        return INSTANCE;
    }

    public void setUserInfoProvider(UserInfoProvider provider, boolean isCacheUserInfo) {
        userInfoProvider = provider;
        cacheUserInfo = isCacheUserInfo;
    }

    public void setGroupInfoProvider(GroupInfoProvider provider, boolean isCacheGroupInfo) {
        groupInfoProvider = provider;
        cacheGroupInfo = isCacheGroupInfo;
    }

    public UserInfo getUserInfo(String userId) {
        if (userId == null) {
            return null;
        }
        UserInfo info;
        synchronized (this) {
            info = users.get(userId);
            if (info != null || userInfoProvider == null || !asked.add("u:" + userId)) {
                return info;
            }
        }
        info = userInfoProvider.getUserInfo(userId);
        if (info != null) {
            store(info, cacheUserInfo);
        }
        return info;
    }

    public Group getGroupInfo(String groupId) {
        if (groupId == null) {
            return null;
        }
        Group group;
        synchronized (this) {
            group = groups.get(groupId);
            if (group != null || groupInfoProvider == null || !asked.add("g:" + groupId)) {
                return group;
            }
        }
        group = groupInfoProvider.getGroupInfo(groupId);
        if (group != null) {
            refreshGroupInfoCache(group, cacheGroupInfo);
        }
        return group;
    }

    /** Follows the user's cached info; asks the provider if nothing is cached yet. */
    public LiveData<User> getUserInfoLiveData(String userId) {
        MutableLiveData<User> data;
        synchronized (this) {
            data = userLiveData.get(userId);
            if (data == null) {
                data = new MutableLiveData<>();
                userLiveData.put(userId, data);
            }
        }
        UserInfo info = getUserInfo(userId);
        if (info != null) {
            data.postValue(toUser(info));
        }
        return data;
    }

    public void refreshUserInfoCache(UserInfo info) {
        store(info, true);
    }

    public void refreshGroupInfoCache(Group group) {
        refreshGroupInfoCache(group, true);
    }

    public void addUserDataObserver(UserDataObserver observer) {
        observers.add(observer);
    }

    public void removeUserDataObserver(UserDataObserver observer) {
        observers.remove(observer);
    }

    private void store(UserInfo info, boolean cache) {
        MutableLiveData<User> data;
        synchronized (this) {
            if (cache) {
                users.put(info.getUserId(), info);
            }
            data = userLiveData.get(info.getUserId());
        }
        if (data != null) {
            data.postValue(toUser(info));
        }
        for (UserDataObserver o : observers) {
            o.onUserUpdate(info);
        }
    }

    private void refreshGroupInfoCache(Group group, boolean cache) {
        if (cache) {
            synchronized (this) {
                groups.put(group.getId(), group);
            }
        }
        for (UserDataObserver o : observers) {
            o.onGroupUpdate(group);
        }
    }

    private static User toUser(UserInfo info) {
        return new User(info.getUserId(), info.getName(),
                info.getPortraitUri() == null ? null : info.getPortraitUri().toString());
    }
}
